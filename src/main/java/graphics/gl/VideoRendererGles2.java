/*
 * Fills in VideoRenderer's two hooks for GLES 2. Shaders come from the gles2 raw resources through
 * ShaderLoader.loadShader, and a FrameCounterListener bound to this renderer counts the frames.
 */
package graphics.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * The renderer for GLES 2 devices (GL_OES_EGL_image_external shaders).
 */
public final class VideoRendererGles2 extends VideoRenderer {

    public VideoRendererGles2(Context context) {
        super(context);
    }

    @Override
    protected int loadShader(int type) {
        // Any type other than the vertex shader loads the fragment shader.
        int resId = type == GLES20.GL_VERTEX_SHADER ? R.raw.video_vertex_gles2 : R.raw.video_fragment_gles2;
        return ShaderLoader.loadShader(context, type, resId);
    }

    @Override
    protected SurfaceTexture.OnFrameAvailableListener createFrameListener() {
        return new FrameCounterListener(this);
    }
}
