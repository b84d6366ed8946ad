/*
 * Checks the names that the application component's track name provider gives to video, audio,
 * unknown and text formats, including formats with no MIME type.
 */
package app.di

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import org.robolectric.RuntimeEnvironment
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackNameProviderTest {

    private val names = ((RuntimeEnvironment.getApplication() as GlobalApp).generatedComponent() as ApplicationComponent)
        .getTrackNameProvider()

    @Test
    fun namesVideoAudioAndUnknownTracks() {
        val video = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
            .setWidth(1920).setHeight(1080).setAverageBitrate(2_500_000).build()
        // Width by height, then 2,500,000 bps shown as 2.50 Mbps.
        assertEquals("1920 × 1080, 2.50 Mbps", names.getTrackName(video))

        // No MIME type: the codecs string, then the size or channel fields decide the type.
        val audio = Format.Builder().setCodecs("mp4a.40.2").setChannelCount(2).setLanguage("fr")
            .setRoleFlags(C.ROLE_FLAG_COMMENTARY).build()
        // Language, role and channel layout are joined by commas in that order, and two channels
        // read as Stereo.
        assertEquals("French, Commentary, Stereo", names.getTrackName(audio))
        assertEquals("Mono", names.getTrackName(Format.Builder().setChannelCount(1).build()))
        // Seven channels are named 5.1 surround sound.
        assertEquals("5.1 surround sound", names.getTrackName(Format.Builder().setChannelCount(7).build()))

        assertEquals("Unknown", names.getTrackName(Format.Builder().build()))
        // A format with no known type shows its language code in parentheses after Unknown.
        assertEquals("Unknown (und)", names.getTrackName(Format.Builder().setLanguage("und").build()))
        // A label, when set, is the whole name.
        assertEquals("Subtitles EN", names.getTrackName(Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLabel("Subtitles EN").build()))
    }
}
