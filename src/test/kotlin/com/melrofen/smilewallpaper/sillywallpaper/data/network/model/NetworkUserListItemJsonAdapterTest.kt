/*
 * Round-trips NetworkUserListItem through its Moshi generated adapter and checks how that adapter
 * fails. All 18 properties are written with snake_case keys. Parsing skips unknown keys, and when
 * a required value is missing or null the error message names both the Kotlin property and its
 * JSON key.
 */
package com.melrofen.smilewallpaper.sillywallpaper.data.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkUserListItemJsonAdapterTest {
    /**
     * Asking the builder for the class finds the generated adapter, which the toString check
     * confirms.
     */
    private val adapter = Moshi.Builder().build().adapter(NetworkUserListItem::class.java)

    private val item = NetworkUserListItem(
        "https://a/avatar", "https://a/events", "https://a/followers", "https://a/following",
        "https://a/gists", "g1", "https://a/html", 42, "octo", "node-1", "https://a/orgs",
        "https://a/received", "https://a/repos", true, "https://a/starred", "https://a/subs", "User", "https://a/u"
    )

    @Test
    fun roundTripUsesSnakeCaseKeys() {
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(NetworkUserListItem)"))
        val json = adapter.toJson(item)
        val keys = JSONObject(json).keys().asSequence().toList()
        assertEquals(18, keys.size)
        assertTrue(keys.containsAll(listOf("avatar_url", "node_id", "site_admin", "received_events_url", "id")))
        assertEquals(item, adapter.fromJson(json))
        // An unknown nested object is skipped, and the login changed to "other" is read back into
        // the copy.
        val withExtra = JSONObject(json).put("extra", JSONObject().put("nested", 1)).put("login", "other").toString()
        assertEquals(item.copy(login = "other"), adapter.fromJson(withExtra))
    }

    @Test
    fun missingOrNullKeysFailWithBothNames() {
        val json = JSONObject(adapter.toJson(item))
        // Two keys are removed, and the message must at least name avatarUrl together with its
        // JSON key.
        val missing = JSONObject(json.toString()).apply { remove("avatar_url"); remove("url") }
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson(missing.toString()) }
        assertTrue(error.message!!.contains("'avatarUrl' (JSON name 'avatar_url') missing"))
        val nulled = JSONObject(json.toString()).put("node_id", JSONObject.NULL)
        val nullError = assertThrows(JsonDataException::class.java) { adapter.fromJson(nulled.toString()) }
        assertTrue(nullError.message!!.contains("'nodeId' (JSON name 'node_id') was null at \$.node_id"))
        // A fractional id fails because the Int id property cannot take 1.5.
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.put("id", 1.5).toString()) }
    }
}
