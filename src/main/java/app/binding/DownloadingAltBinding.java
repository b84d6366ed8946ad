/*
 * Binds a layout with no expressions or includes, so executing only clears the dirty flag. The id
 * table lets the base class place four views by index, and one of them becomes tvOk.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class DownloadingAltBinding extends DownloadingAltBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // lottie_view and the two downloading texts get indices 1 to 3 but no public field, and only
    // tv_ok at index 4 is exposed.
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
      // 0x1 keeps hasPendingBindings true until executeBindings resets the flag to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public DownloadingAltBinding(final Object bindingComponent, final View root,
      final AppCompatTextView textView) {
    super(bindingComponent, root, textView
        );
  }
}
