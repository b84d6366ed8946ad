package graphics.gl;

import android.graphics.SurfaceTexture;

/**
 * Ties one SurfaceTexture's frame callbacks to a single VideoRendererGles3's frameCount.
 */
public final class SecondFrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {

    public final VideoRendererGles3 owner;

    public SecondFrameCounterListener(VideoRendererGles3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture it) {
        owner.frameCount += 1L;
    }

}
