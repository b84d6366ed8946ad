package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Uses the same id table as DownloadingDialogBinding, including the tv_downloading ids.
 */
public final class OkDialogBinding extends OkDialogBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.tv_downloading, 2);
        sViewsWithIds.put(R.id.tv_downloading_details, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public OkDialogBinding(Object bindingComponent, View view, AppCompatTextView lottieView) {
        super(bindingComponent, view, lottieView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock, since a plain long write may be split and hasPendingBindings() reads under
            // it.
            mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released.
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
