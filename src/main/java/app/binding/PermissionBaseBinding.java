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
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView permissionIcon;

  @NonNull
  public final AppCompatTextView permissionText;

  /**
   * Order is container, icons, shimmer, text. permissionIcon and cameraIcon share a type, so a
   * swap compiles silently.
   */
  public PermissionBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final AppCompatImageView permissionIcon,
      final AppCompatImageView cameraIcon, final AdsShimmerNativeLargeBinding adsShimmer,
      final AppCompatTextView permissionText) {
    // One tracked field, for the adsShimmer include. PermissionBinding's own flag is therefore
    // 0x2.
    super(bindingComponent, root, 1);

    this.container = container;
    this.permissionIcon = permissionIcon;
    this.cameraIcon = cameraIcon;
    this.adsShimmer = adsShimmer;
    this.permissionText = permissionText;
  }
}
