/*
 * Fills in the same hooks for GLES 3. The gles3 raw shaders go through
 * ShaderLoader.loadShaderFromResource, and a SecondFrameCounterListener counts the frames.
 */
package graphics.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * The renderer for GLES 3 devices (GL_OES_EGL_image_external_essl3 shaders).
 */
public final class VideoRendererGles3 extends VideoRenderer {

    public VideoRendererGles3(Context context) {
        super(context);
    }

    @Override
    protected int loadShader(int type) {
        // GLES30 inherits GL_VERTEX_SHADER from GLES20, so the constant VideoRenderer passes still
        // matches this test.
        int resId = type == GLES30.GL_VERTEX_SHADER ? R.raw.video_vertex_gles3 : R.raw.video_fragment_gles3;
        return ShaderLoader.loadShaderFromResource(context, type, resId);
    }

    @Override
    protected SurfaceTexture.OnFrameAvailableListener createFrameListener() {
        return new SecondFrameCounterListener(this);
    }
}
