package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding for the layout whose only mapped view is imgThumb, which is passed up to
 * IconBaseBinding.
 */
public final class ImageThumbBinding extends IconBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThumb, 1);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public ImageThumbBinding(Object bindingComponent, View view, AppCompatImageView imgThumb) {
        super(bindingComponent, view, imgThumb);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock because a plain long write may be split in two, and hasPendingBindings() reads
            // under the same lock.
            mDirtyFlags = 1L;
        }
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
            mDirtyFlags = 0L;
        }
    }
}
