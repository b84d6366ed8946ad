/*
 * Abstract binding that holds a DIY tile's card and three image views, handed in once at
 * construction; a concrete subclass supplies the dirty-flag handling.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * One DIY tile: the card, and the three image views of which the adapter shows one (a background
 * thumbnail, a sticker or quote image, or the "none" placeholder).
 */
public abstract class ItemDiyBinding extends ViewDataBinding {
  /**
   * The fields are final and public, so callers set images on these views directly.
   */
  @NonNull
  public final ImageView ivBgr;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivViewBackground;

  @NonNull
  public final MaterialCardView card;

  public ItemDiyBinding(Object bindingComponent, View root, ImageView ivBgr, ImageView ivView,
      ImageView ivViewBackground, MaterialCardView card) {
    // Zero tracked fields, so no observed value ever schedules a rebind of this tile.
    super(bindingComponent, root, 0);
    this.ivBgr = ivBgr;
    this.ivView = ivView;
    this.ivViewBackground = ivViewBackground;
    this.card = card;
  }
}
