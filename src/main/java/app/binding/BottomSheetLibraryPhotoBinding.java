/*
 * Abstract binding for the photo bottom sheet that holds the four views found at inflation.
 * inflate asks DataBindingUtil for the concrete binding of bottom_sheet_library_photo, and
 * subclasses add the dirty-flag handling.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Photo sheet binding: the cancel text, the gallery entry, and the photo grid with its loading
 * animation.
 */
public abstract class BottomSheetLibraryPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final FrameLayout viewGallery;

  public BottomSheetLibraryPhotoBinding(Object bindingComponent, View root,
      LottieAnimationView animationLoading, RecyclerView recyclerView, AppCompatTextView tvCancel,
      FrameLayout viewGallery) {
    // No tracked fields, so nothing in this layout is observed for changes.
    super(bindingComponent, root, 0);
    this.animationLoading = animationLoading;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.viewGallery = viewGallery;
  }

  @NonNull
  public static BottomSheetLibraryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params. The generic result is cast to this
    // type, so a layout bound to another class would throw ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_library_photo, root, attachToRoot);
  }
}
