/*
 * Concrete binding for a layout with a video view. Its only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears, each under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class VideoBinding extends VideoBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two ids get slots, the video view 1 and txtAds 2, though only the video view is exposed
        // as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.txtAds, 2);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public VideoBinding(Object bindingComponent, View view, VideoView videoView) {
        super(bindingComponent, view, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() runs outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so execution just resets the flag to 0.
            mDirtyFlags = 0L;
        }
    }
}
