/*
 * Concrete DIY-tile binding with no variables. The id table puts the three image views in slots 1
 * to 3, and the dirty flag only tracks whether a requested rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Binding of item_diy. It has no variables.
 */
public final class ItemDiyBinding2 extends ItemDiyBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_view_background, 1);
    sViewsWithIds.put(R.id.iv_view, 2);
    sViewsWithIds.put(R.id.iv_bgr, 3);
  }

  public long mDirtyFlags;

  public ItemDiyBinding2(Object bindingComponent, View root, ImageView ivBgr, ImageView ivView,
      ImageView ivViewBackground, MaterialCardView card) {
    // All four views go straight to the base class, which keeps them.
    super(bindingComponent, root, ivBgr, ivView, ivViewBackground, card);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x1 makes hasPendingBindings true until executeBindings clears it; requestRebind
      // schedules that call.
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
