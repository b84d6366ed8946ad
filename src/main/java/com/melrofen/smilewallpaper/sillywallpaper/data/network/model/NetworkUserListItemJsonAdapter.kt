/*
 * Converts NetworkUserListItem to and from JSON field by field, without reflection. Reading walks
 * the object once and matches each key by its position in a fixed name table. Values go into
 * nullable locals, and the item is built only after the object closes, so absent keys can be
 * reported. Writing emits the same eighteen keys in the same order. Three delegate adapters,
 * fetched once from Moshi at construction, handle every string, boolean and int value.
 */
package com.melrofen.smilewallpaper.sillywallpaper.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUserListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUserListItem>() {

    /**
     * A key's position here is its branch number in fromJson: avatar_url is 0, id is 7, site_admin
     * is 13 and url is 17. Inserting or reordering a name shifts every later index, so the when
     * cases must change with it.
     */
    private val options = JsonReader.Options.of("avatar_url", "events_url", "followers_url",
        "following_url", "gists_url", "gravatar_id", "html_url", "id", "login", "node_id",
        "organizations_url", "received_events_url", "repos_url", "site_admin", "starred_url",
        "subscriptions_url", "type", "url")

    /**
     * One String adapter serves all sixteen string fields; the field name passed in only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    /**
     * The Boolean and Int adapters each serve a single field, site_admin and id.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "siteAdmin")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkUserListItem").append(')')
        }

    /**
     * Expects the reader to be positioned at an object; a JSON null or any other value there fails
     * at beginObject instead of returning null.
     */
    override fun fromJson(reader: JsonReader): NetworkUserListItem {
        // Each local stays null until its key is read, so null at the end means the key never
        // appeared. A repeated key simply overwrites the earlier value.
        var avatarUrl: String? = null
        var eventsUrl: String? = null
        var followersUrl: String? = null
        var followingUrl: String? = null
        var gistsUrl: String? = null
        var gravatarId: String? = null
        var htmlUrl: String? = null
        var id: Int? = null
        var login: String? = null
        var nodeId: String? = null
        var organizationsUrl: String? = null
        var receivedEventsUrl: String? = null
        var reposUrl: String? = null
        var siteAdmin: Boolean? = null
        var starredUrl: String? = null
        var subscriptionsUrl: String? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 without consuming the name.
            // For example, {"id": 5, "score": 1} sets id through branch 7, then reaches -1 for
            // score and skips that name and its value.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here through unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                1 -> eventsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventsUrl", "events_url", reader)
                2 -> followersUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followersUrl", "followers_url", reader)
                3 -> followingUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followingUrl", "following_url", reader)
                4 -> gistsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gistsUrl", "gists_url", reader)
                5 -> gravatarId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gravatarId", "gravatar_id", reader)
                6 -> htmlUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("htmlUrl", "html_url", reader)
                // Reading id through the Int adapter makes a number outside Int range, or one with
                // a fraction, fail instead of being truncated.
                7 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                8 -> login = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
                9 -> nodeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nodeId", "node_id", reader)
                10 -> organizationsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("organizationsUrl", "organizations_url", reader)
                11 -> receivedEventsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("receivedEventsUrl", "received_events_url", reader)
                12 -> reposUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reposUrl", "repos_url", reader)
                // site_admin must be a JSON boolean; a quoted "true" is rejected.
                13 -> siteAdmin = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("siteAdmin", "site_admin", reader)
                14 -> starredUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("starredUrl", "starred_url", reader)
                15 -> subscriptionsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionsUrl", "subscriptions_url", reader)
                16 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                17 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned, whether that value is a
                    // scalar, an array or a nested object.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the caller's reader just after this item, for example
        // at the next element of an array.
        reader.endObject()
        // Arguments are checked in order, so when several keys are absent only the first in this
        // list is reported.
        return NetworkUserListItem(
            avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url", reader),
            eventsUrl = eventsUrl ?: throw Util.missingProperty("eventsUrl", "events_url", reader),
            followersUrl = followersUrl ?: throw Util.missingProperty("followersUrl", "followers_url", reader),
            followingUrl = followingUrl ?: throw Util.missingProperty("followingUrl", "following_url", reader),
            gistsUrl = gistsUrl ?: throw Util.missingProperty("gistsUrl", "gists_url", reader),
            gravatarId = gravatarId ?: throw Util.missingProperty("gravatarId", "gravatar_id", reader),
            htmlUrl = htmlUrl ?: throw Util.missingProperty("htmlUrl", "html_url", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            login = login ?: throw Util.missingProperty("login", "login", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "node_id", reader),
            organizationsUrl = organizationsUrl
                ?: throw Util.missingProperty("organizationsUrl", "organizations_url", reader),
            receivedEventsUrl = receivedEventsUrl
                ?: throw Util.missingProperty("receivedEventsUrl", "received_events_url", reader),
            reposUrl = reposUrl ?: throw Util.missingProperty("reposUrl", "repos_url", reader),
            siteAdmin = siteAdmin ?: throw Util.missingProperty("siteAdmin", "site_admin", reader),
            starredUrl = starredUrl ?: throw Util.missingProperty("starredUrl", "starred_url", reader),
            subscriptionsUrl = subscriptionsUrl
                ?: throw Util.missingProperty("subscriptionsUrl", "subscriptions_url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Fields need no null checks here, because the model forbids null in every property.
     */
    override fun toJson(writer: JsonWriter, value: NetworkUserListItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so fromJson can read the output back, fill every
        // field and never take the -1 path.
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("events_url")
        stringAdapter.toJson(writer, value.eventsUrl)
        writer.name("followers_url")
        stringAdapter.toJson(writer, value.followersUrl)
        writer.name("following_url")
        stringAdapter.toJson(writer, value.followingUrl)
        writer.name("gists_url")
        stringAdapter.toJson(writer, value.gistsUrl)
        writer.name("gravatar_id")
        stringAdapter.toJson(writer, value.gravatarId)
        writer.name("html_url")
        stringAdapter.toJson(writer, value.htmlUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("node_id")
        stringAdapter.toJson(writer, value.nodeId)
        writer.name("organizations_url")
        stringAdapter.toJson(writer, value.organizationsUrl)
        writer.name("received_events_url")
        stringAdapter.toJson(writer, value.receivedEventsUrl)
        writer.name("repos_url")
        stringAdapter.toJson(writer, value.reposUrl)
        writer.name("site_admin")
        booleanAdapter.toJson(writer, value.siteAdmin)
        writer.name("starred_url")
        stringAdapter.toJson(writer, value.starredUrl)
        writer.name("subscriptions_url")
        stringAdapter.toJson(writer, value.subscriptionsUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
