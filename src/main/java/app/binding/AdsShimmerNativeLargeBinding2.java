/*
 * Concrete binding for the large placeholder, shaped like the full-screen one: seven ids, no
 * fields of its own, and dirty tracking that only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding of ads_shimmer_native_large. It has no variables.
 */
public final class AdsShimmerNativeLargeBinding2 extends AdsShimmerNativeLargeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The index order differs from the full-screen map (ad_media is 6 here and 2 there), so the
    // two maps are not interchangeable.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_unit_content, 1);
    sViewsWithIds.put(R.id.ad_app_icon, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_advertiser, 4);
    sViewsWithIds.put(R.id.ad_body, 5);
    sViewsWithIds.put(R.id.ad_media, 6);
    sViewsWithIds.put(R.id.ad_call_to_action, 7);
  }

  public long mDirtyFlags;

  public AdsShimmerNativeLargeBinding2(Object bindingComponent, View root, ShimmerFrameLayout shimmerNativeLarge) {
    super(bindingComponent, root, shimmerNativeLarge);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * With no variables, executing the bindings only clears the flag.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
