/*
 * Binds the home options layout, which carries no expressions and exposes three LinearLayouts. The
 * id table gives five views indices 1 to 5, and two of them, an image and a text view, get no
 * public field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class HomeOptionsBinding extends HomeOptionsBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tv_set_wallpaper, 2);
    // Indices 3 to 5 hold home, lock, then both, while the constructor takes both, home, lock, so
    // index order does not set argument order.
    sViewsWithIds.put(R.id.linear_home_screen, 3);
    sViewsWithIds.put(R.id.linear_lock_screen, 4);
    sViewsWithIds.put(R.id.linear_home_and_lock, 5);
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
      // 0x1 stays set until executeBindings clears it, so hasPendingBindings reports true in
      // between.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public HomeOptionsBinding(final Object bindingComponent, final View root,
      final LinearLayout linearHomeAndLock, final LinearLayout linearHomeScreen,
      final LinearLayout linearLockScreen) {
    super(bindingComponent, root, linearHomeAndLock, linearHomeScreen, linearLockScreen
        );
  }
}
