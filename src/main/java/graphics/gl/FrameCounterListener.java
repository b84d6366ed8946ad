package graphics.gl;

import android.graphics.SurfaceTexture;

/**
 * Ties one SurfaceTexture's frame callbacks to a single VideoRendererGles2's frameCount.
 */
public final class FrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {

    public final VideoRendererGles2 owner;

    public FrameCounterListener(VideoRendererGles2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        owner.frameCount += 1L;
    }

}
