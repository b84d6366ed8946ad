/*
 * Binds the language screen, whose own views carry no expressions, so the class keeps only a dirty
 * flag and passes lifecycle, execute, pending and invalidate calls on to nativeLarge, the binding
 * of an included large shimmer layout. The static tables give the base class the slot count, the
 * place of the include and the index of each id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class LanguageBinding extends LanguageBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots in all: the include under the view at index 1 takes index 2, and the six ids
    // below fill indices 3 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"ads_shimmer_native_large"},
            new int[] {2},
            new int[] {R.layout.ads_shimmer_native_large});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linear_language, 3);
    sViewsWithIds.put(R.id.toolbar_language, 4);
    sViewsWithIds.put(R.id.imv_lang, 5);
    sViewsWithIds.put(R.id.iv_done, 6);
    sViewsWithIds.put(R.id.rcl_language, 7);
    sViewsWithIds.put(R.id.relay_ads, 8);
  }

  public long mDirtyFlags;

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    nativeLarge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The include is executed right after the local flag is cleared, so one execute here also
    // brings nativeLarge up to date.
    executeBindingsOn(nativeLarge);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only inside the include also counts, so a freshly invalidated nativeLarge makes
    // this return true even when the local flag is 0.
    if (nativeLarge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    nativeLarge.invalidateAll();
    requestRebind();
  }

  public LanguageBinding(final Object bindingComponent, final View root, final FrameLayout adContainer,
      final ImageView ivDone, final RecyclerView languageList, final AdsShimmerNativeLargeBinding nativeLarge) {
    super(bindingComponent, root, adContainer, ivDone, languageList, nativeLarge
        );
  }
}
