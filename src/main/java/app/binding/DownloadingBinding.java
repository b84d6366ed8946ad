/*
 * Binds a layout with no expressions or includes, so executeBindings only clears the dirty flag.
 * The id table assigns indices to four views, and only one of them is exposed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class DownloadingBinding extends DownloadingBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 4 cover lottie_view, tv_downloading, tv_downloading_details and tv_ok, and only
    // the last maps to a field, tvOk.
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
      // A nonzero flag means work is pending until executeBindings sets it back to 0, and
      // requestRebind schedules that execute.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public DownloadingBinding(final Object bindingComponent, final View root,
      final AppCompatTextView textView) {
    super(bindingComponent, root, textView
        );
  }
}
