/*
 * Binding of a sticker-list layout with no variables. Its list and progress bar are handed in at
 * construction, and the id table gives them slots 1 and 2. invalidateAll sets the dirty flag and
 * executeBindings clears it.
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
 * Sticker picker binding: the sticker list and its progress bar. It has no variables.
 */
public final class FragmentStickerBinding extends ViewDataBinding {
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

  public long mDirtyFlags;

  public FragmentStickerBinding(Object bindingComponent, View root, ProgressBar progressBar,
      RecyclerView recyclerView) {
    // Zero tracked fields, so no observable value triggers a rebind on its own.
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the flag consistent if a rebind is requested from another thread.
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

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
