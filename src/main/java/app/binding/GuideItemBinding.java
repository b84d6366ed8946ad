/*
 * Binds a guide item layout with no expressions. The id table gives indices 1 to 3 to the image,
 * title and subtext views, and the dirty flag only records whether invalidateAll ran since the
 * last execute.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class GuideItemBinding extends GuideItemBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Title takes index 2 and subtext index 3, which is not the order in which the constructor
    // receives them.
    sViewsWithIds.put(R.id.img_guide, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_sub_text, 3);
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
      // Setting 0x1 makes hasPendingBindings true until executeBindings resets it, and
      // requestRebind schedules that execute.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public GuideItemBinding(final Object bindingComponent, final View root, final ImageView imgGuide,
      final TextView tvSubText, final TextView tvTitle) {
    super(bindingComponent, root, imgGuide, tvSubText, tvTitle
        );
  }
}
