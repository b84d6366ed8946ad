/*
 * Binds the ad layout, which has no expressions of its own, so each lifecycle, execute, pending
 * and invalidate call only resets or marks its own dirty flag and then passes the call on to the
 * included shimmer binding. The static include table tells the base class where that shimmer
 * layout sits in the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class AdsLayoutBinding extends AdsLayoutBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Two binding slots in all: the include under the view at index 0 takes index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"ads_shimmer_native_fullscreen"},
            new int[] {1},
            new int[] {R.layout.ads_shimmer_native_fullscreen});
  }

  public long mDirtyFlags;

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    adsShimmer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(adsShimmer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (adsShimmer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending work, and executeBindings zeroes it, so hasPendingBindings
      // is true from here until the next execute.
      mDirtyFlags = 0x2L;
    }
    adsShimmer.invalidateAll();
    requestRebind();
  }

  public AdsLayoutBinding(final Object bindingComponent, final View root,
      final FrameLayout containerAdsLayout, final AdsShimmerNativeFullscreenBinding adsShimmer) {
    super(bindingComponent, root, containerAdsLayout, adsShimmer
        );
  }
}
