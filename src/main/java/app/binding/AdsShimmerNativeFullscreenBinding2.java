/*
 * Concrete binding for the full-screen placeholder. It inherits the shimmer field and adds the
 * same one-bit dirty tracking as the other bindings here, with nothing to set when executeBindings
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding of ads_shimmer_native_fullscreen. It has no variables.
 */
public final class AdsShimmerNativeFullscreenBinding2 extends AdsShimmerNativeFullscreenBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps seven ids to indexes 1 to 7, but none of them gets its own field; only the shimmer root
    // passed to the constructor is kept.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_unit_content, 1);
    sViewsWithIds.put(R.id.ad_media, 2);
    sViewsWithIds.put(R.id.ad_app_icon, 3);
    sViewsWithIds.put(R.id.ad_headline, 4);
    sViewsWithIds.put(R.id.ad_advertiser, 5);
    sViewsWithIds.put(R.id.ad_body, 6);
    sViewsWithIds.put(R.id.ad_call_to_action, 7);
  }

  public long mDirtyFlags;

  public AdsShimmerNativeFullscreenBinding2(Object bindingComponent, View root, ShimmerFrameLayout shimmerNativeFullscreen) {
    super(bindingComponent, root, shimmerNativeFullscreen);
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
