/*
 * Concrete binding for a layout with an image view and a progress bar. Its only state is a dirty
 * flag that invalidateAll sets to 1, hasPendingBindings tests against 0 and executeBindings
 * resets, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class WallpaperItemBinding extends WallpaperItemBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view's id maps to slot 1 and the progress bar's to slot 2, matching the
        // constructor's parameter order.
        sViewsWithIds.put(R.id.iv_wallpaper, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public WallpaperItemBinding(Object bindingComponent, View view, ShapeableImageView wallpaperImage,
                                ProgressBar progressBar) {
        super(bindingComponent, view, wallpaperImage, progressBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock, because a plain long write may be split and hasPendingBindings() reads under
            // the same lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True for the 1 that invalidateAll writes, and false again once executeBindings
                // has cleared it.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
