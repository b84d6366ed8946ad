/*
 * Holds direct references to the DIY editor's views, each assigned once in the constructor.
 * sViewsWithIds maps each view id to an index from 1 to 16, one per view field. The layout
 * declares no variables, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings clears that flag without setting anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrofen.smilewallpaper.sillywallpaper.R;
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.RoundedImageView;
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker.StickerView;

/**
 * DIY editor binding: the banner slot, the canvas (background image and sticker view inside
 * rlCapture), the three tabs with their texts and indicators, and the pager. It has no variables.
 */
public final class ActivityDiyBinding extends ViewDataBinding {
  /**
   * Index 0 is not used. The sixteen entries match the sixteen view fields below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fr_banner, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_save, 3);
    sViewsWithIds.put(R.id.rl_capture, 4);
    sViewsWithIds.put(R.id.img_background, 5);
    sViewsWithIds.put(R.id.sticker_view, 6);
    sViewsWithIds.put(R.id.ln_bgr, 7);
    sViewsWithIds.put(R.id.tv_bgr, 8);
    sViewsWithIds.put(R.id.view_bgr, 9);
    sViewsWithIds.put(R.id.ln_sticker, 10);
    sViewsWithIds.put(R.id.tv_sticker, 11);
    sViewsWithIds.put(R.id.view_sticker, 12);
    sViewsWithIds.put(R.id.ln_quotes, 13);
    sViewsWithIds.put(R.id.tv_quotes, 14);
    sViewsWithIds.put(R.id.view_quotes, 15);
    sViewsWithIds.put(R.id.view_pager, 16);
  }

  @NonNull
  public final FrameLayout frBanner;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final RoundedImageView imgBackground;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final LinearLayout lnBgr;
  @NonNull
  public final LinearLayout lnQuotes;
  @NonNull
  public final LinearLayout lnSticker;
  @NonNull
  public final TextView tvBgr;
  @NonNull
  public final TextView tvQuotes;
  @NonNull
  public final AppCompatTextView tvSave;
  @NonNull
  public final TextView tvSticker;
  @NonNull
  public final View viewBgr;
  /** The canvas that Save captures: the background image with the stickers over it. */
  @NonNull
  public final RelativeLayout rlCapture;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final View viewQuotes;
  @NonNull
  public final View viewSticker;

  /**
   * Bit 0x1 records that invalidateAll asked for a rebind. No other bits are used, because there
   * are no variables.
   */
  public long mDirtyFlags;

  public ActivityDiyBinding(Object bindingComponent, View root, FrameLayout frBanner,
      AppCompatImageView imgBack, RoundedImageView imgBackground, StickerView stickerView,
      LinearLayout lnBgr, LinearLayout lnQuotes, LinearLayout lnSticker, TextView tvBgr,
      TextView tvQuotes, AppCompatTextView tvSave, TextView tvSticker, View viewBgr,
      RelativeLayout rlCapture, ViewPager2 viewPager, View viewQuotes, View viewSticker) {
    // Passes 0 as the number of observed local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0);
    this.frBanner = frBanner;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.stickerView = stickerView;
    this.lnBgr = lnBgr;
    this.lnQuotes = lnQuotes;
    this.lnSticker = lnSticker;
    this.tvBgr = tvBgr;
    this.tvQuotes = tvQuotes;
    this.tvSave = tvSave;
    this.tvSticker = tvSticker;
    this.viewBgr = viewBgr;
    this.rlCapture = rlCapture;
    this.viewPager = viewPager;
    this.viewQuotes = viewQuotes;
    this.viewSticker = viewSticker;
  }

  /**
   * Writes under the binding's lock, which hasPendingBindings and executeBindings also take, so
   * they see a consistent value. requestRebind then schedules executeBindings.
   */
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

  /**
   * With nothing to bind, it only clears the flag. After this, hasPendingBindings is false until
   * the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
