/*
 * Loads the bundled JSON list of wallpapers once, on first use. It serves the list whole or split
 * by mime: exactly "mp4" goes to getNewest and anything else to getPopular.
 */
package app.data

import android.content.Context
import app.model.WallpaperModel
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import org.json.JSONArray

/**
 * The bundled wallpaper catalogue, `assets/wallpaper/wallpapers.json`: videos (mime "mp4") are
 * the animated wallpapers, everything else the still ones.
 */
object WallpaperRepository {
    /**
     * Nothing is read until the first call. If parsing throws, that caller gets the exception and
     * the next access tries again.
     */
    private val wallpapers: List<WallpaperModel> by lazy { load(GlobalApp.instance) }

    fun getAll(): List<WallpaperModel> = wallpapers

    fun getNewest(): List<WallpaperModel> = wallpapers.filter { it.mime == "mp4" }

    fun getPopular(): List<WallpaperModel> = wallpapers.filter { it.mime != "mp4" }

    private fun load(context: Context): List<WallpaperModel> {
        val json = context.assets.open("wallpaper/wallpapers.json").bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            // getInt and getString throw JSONException when id, path or mime is missing, while
            // pathGif and isGif fall back to defaults. Every entry gets type 1.
            WallpaperModel(
                item.getInt("id"),
                item.getString("path"),
                item.optString("pathGif"),
                item.getString("mime"),
                item.optBoolean("isGif"),
                type = 1
            )
        }
    }
}
