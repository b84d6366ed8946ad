/*
 * Binds a language row with no expressions. The id table gives the container, image, title and
 * radio button indices 1 to 4, and the dirty flag only tracks whether a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class LanguageItemBinding extends LanguageItemBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvLanguage, 1);
    sViewsWithIds.put(R.id.img_language, 2);
    sViewsWithIds.put(R.id.tv_title_language, 3);
    sViewsWithIds.put(R.id.checkbox_language, 4);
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
      // The flag stays 0x1 until executeBindings zeroes it, and requestRebind schedules that pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * These names differ from the base fields: cvLanguage becomes container, img becomes imageView
   * and tvTitle becomes titleText.
   */
  public LanguageItemBinding(final Object bindingComponent, final View root,
      final RadioButton checkbox, final ConstraintLayout cvLanguage, final ImageView img, final TextView tvTitle
      ) {
    super(bindingComponent, root, checkbox, cvLanguage, img, tvTitle
        );
  }
}
