/*
 * Runs on two threads: the GL thread calls the Renderer methods, while setPlayer, setVideoSize and
 * setSurfaceSize may come from elsewhere, so shared fields are touched under the object's lock.
 * onSurfaceCreated builds the shader program, the external texture and a new SurfaceTexture and
 * Surface, then hands the Surface to the player on the player's looper. Each onDrawFrame latches a
 * new image only when frameCount differs from drawnFrameCount. It then draws one textured quad
 * using the crop matrix from updateCrop and the SurfaceTexture's transform. Subclasses supply the
 * shaders and the listener that raises frameCount.
 */
package graphics.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the player's video over the whole surface, cropped to fill it without stretching. The
 * player decodes into a SurfaceTexture bound to an external (OES) texture; each frame the texture
 * takes the newest image when the frame counter has moved.
 */
public abstract class VideoRenderer implements GLSurfaceView.Renderer {

    // x, y, u, v for the four corners of a triangle strip.
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    /**
     * Kept for subclasses, which load their shader resources through it.
     */
    protected final Context context;

    /** Frames the SurfaceTexture has announced; raised by the renderer's frame-counter listener. */
    public volatile long frameCount;
    /**
     * The frameCount value last latched in onDrawFrame; it is read and written only under the
     * lock.
     */
    private long drawnFrameCount;

    /**
     * Positioned at 0 for the coordinates and at 2 for the texture coordinates on every draw, so
     * the two attributes read interleaved data from one buffer.
     */
    private final FloatBuffer quad;
    /**
     * The crop scale set by updateCrop, which resets it to identity first; setters may run off the
     * GL thread, hence the lock around its upload.
     */
    private final float[] mvpMatrix = new float[16];
    /**
     * The latest SurfaceTexture transform; it is written and read only on the GL thread.
     */
    private final float[] textureMatrix = new float[16];

    private ExoPlayer player;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int program;
    private int textureId;
    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;

    protected VideoRenderer(Context context) {
        this.context = context;
        // Sixteen floats at four bytes each give 64 bytes; a direct buffer in native order is what
        // glVertexAttribPointer reads client-side arrays from.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to 0 after the bulk put, so reading starts at the first vertex.
        quad.put(QUAD).position(0);
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);
    }

    /** Compiles the vertex or fragment shader of this GLES version; needs the GL thread. */
    protected abstract int loadShader(int type);

    /** The listener that counts this renderer's frames. */
    protected abstract SurfaceTexture.OnFrameAvailableListener createFrameListener();

    /**
     * May be called before or after the GL surface exists. attachSurface posts only when both a
     * player and a Surface are present, and onSurfaceCreated calls it again later.
     */
    public synchronized void setPlayer(ExoPlayer player) {
        this.player = player;
        attachSurface();
    }

    /**
     * Any zero or negative size leaves the matrix at identity, so the quad simply fills the
     * surface until all four sizes are known.
     */
    public synchronized void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        updateCrop();
    }

    public synchronized void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        updateCrop();
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // On a failed link the program is deleted and the GL info log is thrown, so a half-built
        // program is never kept.
        if (linked[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException(log);
        }

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // External textures accept only clamp-to-edge wrapping and no mipmap filtering, hence
        // these four settings.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // A new GL context invalidates the old texture. Any earlier SurfaceTexture and Surface are
        // therefore released and replaced, the counters restart, and the new Surface is handed to
        // the player again.
        synchronized (this) {
            // surface and surfaceTexture are always set together, so a non-null surface means
            // surfaceTexture is non-null too.
            if (surface != null) {
                surface.release();
                surfaceTexture.release();
            }
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(createFrameListener());
            surface = new Surface(surfaceTexture);
            // Both counters are reset together, so nothing is latched until the new listener has
            // counted at least one frame.
            frameCount = 0;
            drawnFrameCount = 0;
            attachSurface();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Only the viewport follows the GL size; the crop uses the sizes passed to setSurfaceSize
        // instead.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        synchronized (this) {
            // Example: the listener has raised frameCount to 5 while drawnFrameCount is 3. One
            // updateTexImage latches the newest image and drawnFrameCount becomes 5, so skipped
            // frames are never replayed.
            if (frameCount != drawnFrameCount) {
                drawnFrameCount = frameCount;
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(textureMatrix);
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);

        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        // A stride of 16 bytes is one vertex of four floats; offset 0 yields x,y and offset 2
        // floats yields u,v.
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(textureCoord);

        // updateCrop may rewrite mvpMatrix from another thread, so the upload holds the lock to
        // avoid reading a half-written matrix.
        synchronized (this) {
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        }
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, textureMatrix, 0);
        // Texture unit 0 matches the sampler value set just below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        // Four vertices drawn as a strip form the two triangles of the full quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    // The player is used on its own thread, so the surface is handed over there.
    private void attachSurface() {
        // Callers hold the lock, so the posted task keeps this exact player and Surface pair even
        // if the fields change before it runs.
        ExoPlayer target = player;
        Surface videoSurface = surface;
        if (target != null && videoSurface != null) {
            new Handler(target.getApplicationLooper()).post(() -> {
                // Skips a player that was released after the post but before the task ran.
                if (!target.isReleased()) {
                    target.setVideoSurface(videoSurface);
                }
            });
        }
    }

    // Scales the quad past the surface on one axis so the video fills it and keeps its shape.
    private void updateCrop() {
        Matrix.setIdentityM(mvpMatrix, 0);
        // Until all four sizes are positive it stays at identity, which also keeps the divisions
        // below away from zero.
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        float videoAspect = (float) videoWidth / videoHeight;
        float surfaceAspect = (float) surfaceWidth / surfaceHeight;
        // Example: a 1920x1080 video (about 1.78) on a 1080x1920 surface (0.5625) scales x by
        // about 3.16, cutting off the sides. A video narrower than the surface scales y instead,
        // cutting off the top and bottom.
        if (videoAspect > surfaceAspect) {
            Matrix.scaleM(mvpMatrix, 0, videoAspect / surfaceAspect, 1f, 1f);
        } else {
            Matrix.scaleM(mvpMatrix, 0, 1f, surfaceAspect / videoAspect, 1f);
        }
    }
}
