/*
 * Abstract binding for the language screen that keeps its ad frame, done image, language list and
 * the included large-shimmer binding, all passed in at construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Language screen binding: the ad container with its included large shimmer, the done button and
 * the language list.
 */
public abstract class LanguageBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView languageList;

  /**
   * This is a whole child binding rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final AdsShimmerNativeLargeBinding nativeLarge;

  public LanguageBaseBinding(Object bindingComponent, View root, FrameLayout adContainer,
      ImageView ivDone, RecyclerView languageList, AdsShimmerNativeLargeBinding nativeLarge) {
    // One tracked field, for the nativeLarge include.
    super(bindingComponent, root, 1);
    this.adContainer = adContainer;
    this.ivDone = ivDone;
    this.languageList = languageList;
    this.nativeLarge = nativeLarge;
  }
}
