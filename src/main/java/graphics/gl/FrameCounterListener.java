package graphics.gl;

import android.graphics.SurfaceTexture;

/**
 * Ties one SurfaceTexture's frame callbacks to a single GLRenderer's frameCount.
 */
public final class FrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {

    public final GLRenderer owner;

    public FrameCounterListener(GLRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        owner.frameCount += 1L;
    }

}
