/*
 * Holds the permission screen's views: a container frame, two switch images, a text view and
 * adsShimmer, the binding of an included large shimmer layout. The 1 passed to the base
 * constructor gives the base class one observed-field slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdsShimmerNativeLargeBinding adsShimmer;

  @NonNull
  public final AppCompatImageView imvSwitchReadFile;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imvSwitchCamera;

  @NonNull
  public final AppCompatTextView tvGo;

  /**
   * Order is container, switches, shimmer, text. imvSwitchCamera and imvSwitchReadFile share a
   * type, so a swap compiles silently.
   */
  public PermissionBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final AppCompatImageView imvSwitchCamera,
      final AppCompatImageView imvSwitchReadFile, final AdsShimmerNativeLargeBinding adsShimmer,
      final AppCompatTextView tvGo) {
    super(bindingComponent, root, 1);

    // Fields are assigned in argument order, which differs from their declared order, and callers
    // must follow the argument order.
    this.container = container;
    this.imvSwitchCamera = imvSwitchCamera;
    this.imvSwitchReadFile = imvSwitchReadFile;
    // adsShimmer is the field that PermissionBinding relays lifecycle, execute, pending and
    // invalidate calls to.
    this.adsShimmer = adsShimmer;
    this.tvGo = tvGo;
  }
}
