package graphics.gl

import android.opengl.GLES20
import com.melrofen.smilewallpaper.sillywallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShaderLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shadersLoadFromRawResourcesAndEachRendererCountsItsOwnFrames() {
        assertNotEquals(0, ShaderLoader.loadShader(context, GLES20.GL_VERTEX_SHADER, R.raw.video_vertex_gles2))
        assertNotEquals(0, ShaderLoader.loadShaderFromResource(context, GLES20.GL_FRAGMENT_SHADER, R.raw.video_fragment_gles3))

        val gles2 = VideoRendererGles2(context)
        val gles3 = VideoRendererGles3(context)
        repeat(2) { FrameCounterListener(gles2).onFrameAvailable(null) }
        SecondFrameCounterListener(gles3).onFrameAvailable(null)
        assertEquals(2L, gles2.frameCount)
        assertEquals(1L, gles3.frameCount)
    }
}
