package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Main screen binding: three tab texts, a pager, a settings icon and a DIY image inside a
 * container.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView animationsTab;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView diyWallpaperImage;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView wallpaperTab;

  /**
   * Argument order differs from field order. The three TextViews come as all, animations,
   * wallpaper, and swapping them compiles but wires the wrong tabs.
   */
  public MainBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final AppCompatImageView settingIcon,
      final ImageView diyWallpaperImage, final TextView allTab, final TextView animationsTab,
      final TextView wallpaperTab, final ViewPager2 viewPager) {
    // Zero tracked fields, so MainBinding's invalidate flag is 0x1.
    super(bindingComponent, root, 0);

    this.container = container;
    this.settingIcon = settingIcon;
    this.diyWallpaperImage = diyWallpaperImage;
    this.allTab = allTab;
    this.animationsTab = animationsTab;
    this.wallpaperTab = wallpaperTab;
    this.viewPager = viewPager;
  }
}
