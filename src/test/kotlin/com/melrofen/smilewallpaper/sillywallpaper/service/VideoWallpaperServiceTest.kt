/*
 * Drives VideoWallpaperService's engine through its surface and visibility callbacks under
 * Robolectric. The engine reads the video URI from a file in filesDir, chooses a GLES 3 or GLES 2
 * renderer from the GL ES version the device reports, and owns a Media3 player. The player is
 * built once the surface exists, released and cleared when the wallpaper is hidden, built again
 * when it is shown, and cleared when the surface is destroyed.
 */
package com.melrofen.smilewallpaper.sillywallpaper.service

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Player
import graphics.gl.VideoRendererGles2
import graphics.gl.VideoRendererGles3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {

    /**
     * setupService only creates the service; each test makes its own engine after setting the
     * device GL version.
     */
    private val service = Robolectric.setupService(VideoWallpaperService::class.java)

    private fun engineOnDevice(glEsVersion: Int): VideoWallpaperService.WallpaperEngine {
        val activityManager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x30000 is GLES 3.0 and
        // 0x20000 is GLES 2.0; it is set before the engine is created so the renderer choice sees
        // it.
        shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = glEsVersion })
        return service.onCreateEngine() as VideoWallpaperService.WallpaperEngine
    }

    @Test
    fun playsTheChosenVideoSilentlyOnRepeatAndReleasesItWhenHidden() {
        val path = "file:///android_asset/wallpaper/video_1.mp4"
        // The engine reads the chosen video's URI from this file.
        File(service.filesDir, "video_live_wallpaper_file_path").writeText(path)
        val engine = engineOnDevice(0x30000)

        // onCreate and then onSurfaceCreated, the order the system uses, build the renderer and
        // the player.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)

        assertTrue(engine.renderer is VideoRendererGles3)
        val player = engine.player!!
        assertEquals(Uri.parse(path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        val parameters = engine.trackSelector!!.parameters
        // Every audio renderer, and only those, must be disabled in the track selector, so
        // playback is silent; the check means something only if at least one audio renderer
        // exists.
        val audio = (0 until player.rendererCount).filter { player.getRendererType(it) == C.TRACK_TYPE_AUDIO }
        assertTrue(audio.isNotEmpty())
        for (i in 0 until player.rendererCount) {
            assertEquals("renderer $i", i in audio, parameters.getRendererDisabled(i))
        }

        // Hiding releases the player and clears the field; showing builds a new player, and
        // destroying the surface clears it again.
        engine.onVisibilityChanged(false)
        assertNull(engine.player)
        assertTrue(player.isReleased)

        engine.onVisibilityChanged(true)
        assertNotNull(engine.player)
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        assertNull(engine.player)
    }

    @Test
    fun onGles2TheEngineDrawsThroughTheGles2Renderer() {
        File(service.filesDir, "video_live_wallpaper_file_path").writeText("file:///android_asset/wallpaper/video_1.mp4")
        val engine = engineOnDevice(0x20000)
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)

        assertTrue(engine.renderer is VideoRendererGles2)
        engine.onSurfaceDestroyed(engine.surfaceHolder)
    }
}
