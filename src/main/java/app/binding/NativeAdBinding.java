/*
 * Concrete binding for a native ad layout whose only state is one dirty flag. invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings tests it, and executeBindings clears it, each
 * inside the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class NativeAdBinding extends NativeAdBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six view ids map to slots 1 to 6. Unlike the AdContentBinding table, this one has no
        // media id, and the call-to-action id takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.ad_call_to_action, 2);
        sViewsWithIds.put(R.id.ad_app_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public NativeAdBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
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
            // No views are bound, so executeBindings only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
