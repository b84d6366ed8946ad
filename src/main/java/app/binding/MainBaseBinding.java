/*
 * Holds the main screen's seven views, a banner frame, two image views, three text views and a
 * ViewPager2, with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAnimations;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final AppCompatImageView imvDiyWallpaper;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvWallpaper;

  /**
   * Arguments come in alphabetical order rather than field order. The three TextViews can be
   * swapped without a compile error, and an AppCompatImageView given as ivSetting also compiles
   * because it is an ImageView.
   */
  public MainBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout frBanner, final AppCompatImageView imvDiyWallpaper,
      final ImageView ivSetting, final TextView tvAll, final TextView tvAnimations,
      final TextView tvWallpaper, final ViewPager2 viewPager) {
    // Passing 0 means the base class sets up no observed-field slots, so nothing here is tracked
    // for changes.
    super(bindingComponent, root, 0);

    this.frBanner = frBanner;
    this.imvDiyWallpaper = imvDiyWallpaper;
    this.ivSetting = ivSetting;
    this.tvAll = tvAll;
    this.tvAnimations = tvAnimations;
    this.tvWallpaper = tvWallpaper;
    this.viewPager = viewPager;
  }
}
