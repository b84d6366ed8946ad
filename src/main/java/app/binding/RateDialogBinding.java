/*
 * Concrete binding whose layout has ten id slots, six of them exposed as fields. Its only state is
 * a dirty flag that invalidateAll sets, hasPendingBindings tests and executeBindings clears, each
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class RateDialogBinding extends RateDialogBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold ids with no matching field. Slots 5 to 9 hold img_start_1 to
        // img_start_5 in order, and tvLater's id takes slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rate, 1);
        sViewsWithIds.put(R.id.tv_rate, 2);
        sViewsWithIds.put(R.id.tv_rate_details, 3);
        sViewsWithIds.put(R.id.linear_star, 4);
        sViewsWithIds.put(R.id.img_start_1, 5);
        sViewsWithIds.put(R.id.img_start_2, 6);
        sViewsWithIds.put(R.id.img_start_3, 7);
        sViewsWithIds.put(R.id.img_start_4, 8);
        sViewsWithIds.put(R.id.img_start_5, 9);
        sViewsWithIds.put(R.id.tv_later, 10);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public RateDialogBinding(Object bindingComponent, View view, AppCompatImageView imgStart1, AppCompatImageView imgStart2, AppCompatImageView imgStart3, AppCompatImageView imgStart4, AppCompatImageView imgStart5, TextView tvLater) {
        super(bindingComponent, view, imgStart1, imgStart2, imgStart3, imgStart4, imgStart5, tvLater);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work, and 1 is the only value this class writes
            // besides 0.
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
