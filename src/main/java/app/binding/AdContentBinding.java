/*
 * Concrete binding for an ad layout whose only state is one dirty flag. invalidateAll sets the
 * flag and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, each
 * inside the instance lock. No view properties are bound, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class AdContentBinding extends AdContentBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps seven layout view ids to slot indexes 1 through 7, and no id in this table uses
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.ad_media, 2);
        sViewsWithIds.put(R.id.ad_app_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public AdContentBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, shimmerLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that hasPendingBindings() never sees a torn long.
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
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
