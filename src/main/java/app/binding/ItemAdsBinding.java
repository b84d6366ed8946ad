/*
 * Binding of an ad row whose frame holds one included shimmer binding. Lifecycle owner,
 * invalidation, pending checks and execution all pass on to that include, so the two bindings act
 * as one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrofen.smilewallpaper.sillywallpaper.R;

/**
 * Ad row of the wallpaper list: frAds holds the included small shimmer until an ad replaces it.
 */
public final class ItemAdsBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Three slots: the root at 0, the include's parent frAds at 1 and the included binding at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1,
        new String[] {"shimmer_native_small_have_media"},
        new int[] {2},
        new int[] {R.layout.shimmer_native_small_have_media});
  }

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AdContentBase shimmerInclude;

  public long mDirtyFlags;

  public ItemAdsBinding(Object bindingComponent, View root, FrameLayout frAds, AdContentBase shimmerInclude) {
    // One tracked field, for the shimmerInclude include.
    super(bindingComponent, root, 1);
    this.frAds = frAds;
    this.shimmerInclude = shimmerInclude;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so any LiveData it binds follows this row's lifecycle.
    shimmerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is left for the one tracked field, so a full rebind uses bit 1.
      mDirtyFlags = 0x2L;
    }
    shimmerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include is asked after the lock is released, so this binding's lock is not held while
    // the include takes its own.
    return shimmerInclude.hasPendingBindings();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings now, in the same pass, rather than waiting for its own
    // scheduled rebind.
    executeBindingsOn(shimmerInclude);
  }
}
