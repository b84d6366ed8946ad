/*
 * Abstract base binding that exposes the shimmer root, so code such as AdManager.showNative can
 * stop and hide it. The concrete subclass supplies the rebind bookkeeping.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Full-screen native-ad placeholder: a shimmering frame shown until the ad is in its container.
 */
public abstract class AdsShimmerNativeFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerNativeFullscreen;

  public AdsShimmerNativeFullscreenBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerNativeFullscreen) {
    super(bindingComponent, root, 0);
    this.shimmerNativeFullscreen = shimmerNativeFullscreen;
  }
}
