/*
 * Concrete binding whose only state is a dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock. executeBindings binds
 * nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrofen.smilewallpaper.sillywallpaper.R;
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.RoundedImageView;

public final class PreviewBinding extends PreviewBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five ids map to slots 1 to 5. The toolbar takes slot 1 although this binding has no
        // toolbar field, and the other four follow the constructor's view order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.iv_preview, 3);
        sViewsWithIds.put(R.id.tv_download, 4);
        sViewsWithIds.put(R.id.tv_set_wallpaper, 5);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public PreviewBinding(Object bindingComponent, View view, AppCompatImageView imgBack, RoundedImageView ivPreview, TextView tvDownload,
                          TextView tvSetWallpaper) {
        super(bindingComponent, view, imgBack, ivPreview, tvDownload, tvSetWallpaper);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings() and executeBindings() also take, since a plain long write may be
            // split.
            mDirtyFlags = 1L;
        }
        // requestRebind() is called outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any non-zero flag, such as the 1 set by invalidateAll, and returns
            // false again after executeBindings has run.
            if (mDirtyFlags != 0) {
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
