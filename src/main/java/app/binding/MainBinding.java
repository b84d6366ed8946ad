/*
 * Binds the main screen with no expressions, so executeBindings only clears the dirty flag and
 * invalidateAll only sets it and asks for a rebind. The id table gives indices to six views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class MainBinding extends MainBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices run from 2 to 7, and frBanner's id is not among them, so that view is not placed
    // through this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_setting, 2);
    sViewsWithIds.put(R.id.tv_all, 3);
    sViewsWithIds.put(R.id.tv_animations, 4);
    sViewsWithIds.put(R.id.tv_wallpaper, 5);
    sViewsWithIds.put(R.id.imv_diy_wallpaper, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 keeps hasPendingBindings true until the next executeBindings resets the flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * All seven views go straight to the base constructor in its alphabetical order.
   */
  public MainBinding(final Object bindingComponent, final View root,
      final FrameLayout frBanner, final AppCompatImageView imvDiyWallpaper, final ImageView ivSetting,
      final TextView tvAll, final TextView tvAnimations, final TextView tvWallpaper, final ViewPager2 viewPager
      ) {
    super(bindingComponent, root, frBanner, imvDiyWallpaper, ivSetting, tvAll, tvAnimations, tvWallpaper, viewPager
        );
  }
}
