/*
 * Binds a layout with no expressions or includes, so executeBindings only clears the dirty flag.
 * Its id table names the same four views as the downloading bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class PermissionTextBinding extends PermissionTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // lottie_view and the two downloading texts take indices 1 to 3 with no public field, and only
    // tv_ok at index 4 becomes tvOk.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie_view, 1);
    sViewsWithIds.put(R.id.tv_downloading, 2);
    sViewsWithIds.put(R.id.tv_downloading_details, 3);
    sViewsWithIds.put(R.id.tv_ok, 4);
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
      // A nonzero flag keeps hasPendingBindings true until executeBindings sets it back to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public PermissionTextBinding(final Object bindingComponent, final View root,
      final AppCompatTextView textView) {
    super(bindingComponent, root, textView
        );
  }
}
