/*
 * Holds the two views the ad layout exposes to code, a FrameLayout host and the binding of an
 * included shimmer placeholder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdsLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdsShimmerNativeFullscreenBinding adsShimmer;

  @NonNull
  public final FrameLayout container;

  public AdsLayoutBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final AdsShimmerNativeFullscreenBinding adsShimmer) {
    // The third argument is the number of observed local fields the base class sets up, here 1.
    super(bindingComponent, root, 1);

    this.container = container;
    this.adsShimmer = adsShimmer;
  }
}
