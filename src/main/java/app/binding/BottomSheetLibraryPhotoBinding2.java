/*
 * Concrete photo-sheet binding with no variables. The id table maps its four views to slots 1
 * through 4, and the dirty flag only marks that a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding of bottom_sheet_library_photo. It has no variables.
 */
public final class BottomSheetLibraryPhotoBinding2 extends BottomSheetLibraryPhotoBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_cancel, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.animation_loading, 3);
    sViewsWithIds.put(R.id.view_gallery, 4);
  }

  public long mDirtyFlags;

  public BottomSheetLibraryPhotoBinding2(Object bindingComponent, View root,
      LottieAnimationView animationLoading, RecyclerView recyclerView, AppCompatTextView tvCancel,
      FrameLayout viewGallery) {
    super(bindingComponent, root, animationLoading, recyclerView, tvCancel, viewGallery);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the lone full-rebind bit. requestRebind then schedules executeBindings, and
      // hasPendingBindings stays true until that runs.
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

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing under the lock ends the pending state; there are no views to update.
      mDirtyFlags = 0;
    }
  }
}
