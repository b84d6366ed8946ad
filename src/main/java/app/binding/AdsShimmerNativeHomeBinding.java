/*
 * Binds the home placeholder directly to ViewDataBinding, without an abstract base, and keeps only
 * its shimmer root as a field. It maps eight ids, including ad_info, which the large and
 * full-screen maps lack, yet none of them gets a field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding of ads_shimmer_native_home, the native-ad placeholder of the wallpaper list. It has no
 * variables.
 */
public final class AdsShimmerNativeHomeBinding extends ViewDataBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_unit_content, 1);
    sViewsWithIds.put(R.id.ad_info, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_advertiser, 4);
    sViewsWithIds.put(R.id.ad_body, 5);
    sViewsWithIds.put(R.id.ad_app_icon, 6);
    sViewsWithIds.put(R.id.ad_call_to_action, 7);
    sViewsWithIds.put(R.id.ad_media, 8);
  }

  @NonNull
  public final ShimmerFrameLayout shimmerNativeHome;

  /**
   * Set to 0x1 by invalidateAll and cleared by executeBindings. This is the only state a binding
   * without variables needs.
   */
  public long mDirtyFlags;

  public AdsShimmerNativeHomeBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerNativeHome) {
    // Zero local fields, because the shimmer is not observed and no change listener is registered.
    super(bindingComponent, root, 0);
    this.shimmerNativeHome = shimmerNativeHome;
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

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
