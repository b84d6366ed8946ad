/*
 * Abstract base for the large native-ad placeholder. It holds the shimmer root that
 * AdManager.showNative stops and hides when it is called, and subclasses add the rebind tracking.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Large native-ad placeholder: a shimmering frame shown until the ad is in its container.
 */
public abstract class AdsShimmerNativeLargeBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerNativeLarge;

  public AdsShimmerNativeLargeBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerNativeLarge) {
    super(bindingComponent, root, 0);
    this.shimmerNativeLarge = shimmerNativeLarge;
  }
}
