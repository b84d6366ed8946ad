package graphics.gl;

import android.graphics.SurfaceTexture;

/**
 * Ties one SurfaceTexture's frame callbacks to a single SecondRenderer's frameCount.
 */
public final class SecondFrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {

    public final SecondRenderer owner;

    public SecondFrameCounterListener(SecondRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture it) {
        owner.frameCount += 1L;
    }

}
