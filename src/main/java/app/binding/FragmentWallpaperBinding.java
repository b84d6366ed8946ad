/*
 * Wallpaper-list binding whose dirty flags hold a per-variable bit and a full-rebind bit.
 * setIsProgress ORs in bit 0, invalidateAll replaces the flags with bit 1, and executeBindings
 * clears both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Wallpaper tab binding: the wallpaper list and its progress bar. The variable isProgress is only
 * held; the fragment shows and hides the progress bar itself.
 */
public final class FragmentWallpaperBinding extends ViewDataBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private Boolean mIsProgress;

  // Bit 0: isProgress changed; bit 1: full rebind.
  public long mDirtyFlags;

  public FragmentWallpaperBinding(Object bindingComponent, View root, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public void setIsProgress(@Nullable Boolean isProgress) {
    // The value is stored before the lock, so getIsProgress sees it at once; it stays null until
    // first set.
    mIsProgress = isProgress;
    synchronized (this) {
      // OR keeps a pending full rebind: after invalidateAll (0x2), setIsProgress(true) leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public Boolean getIsProgress() {
    return mIsProgress;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, so a pending 0x1 becomes 0x2; executeBindings clears everything either
      // way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True after either setter until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
