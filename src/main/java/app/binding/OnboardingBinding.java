/*
 * Binds the onboarding screen, whose own views have no expressions, so the class keeps a dirty
 * flag and passes lifecycle owner, execution, pending checks and invalidation on to shimmerLayout,
 * the binding of the included small shimmer layout. The include table and id map give the base
 * class the slot count, the place of the include and the index of each view with an id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class OnboardingBinding extends OnboardingBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots in all: the include under the view at index 1 takes index 2, and the ids
    // below fill indices 3 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"shimmer_native_small_have_media"},
            new int[] {2},
            new int[] {R.layout.shimmer_native_small_have_media});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager2, 3);
    sViewsWithIds.put(R.id.rl_circle, 4);
    sViewsWithIds.put(R.id.ll_circle, 5);
    // view_1 to view_4 take indices 6 to 9, arrive in the constructor as view1 to view4, and
    // become dotOne to dotFour.
    sViewsWithIds.put(R.id.view_1, 6);
    sViewsWithIds.put(R.id.view_2, 7);
    sViewsWithIds.put(R.id.view_3, 8);
    sViewsWithIds.put(R.id.view_4, 9);
    sViewsWithIds.put(R.id.tv_get_start, 10);
    sViewsWithIds.put(R.id.lottie_hand, 11);
    sViewsWithIds.put(R.id.tv_skip, 12);
  }

  public long mDirtyFlags;

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included layout observing under the same owner as this screen.
    shimmerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(shimmerLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings clears it, and
      // the include is invalidated as well so it rebinds in the same pass.
      mDirtyFlags = 0x2L;
    }
    shimmerLayout.invalidateAll();
    requestRebind();
  }

  public OnboardingBinding(final Object bindingComponent, final View root,
      final FrameLayout frAds, final LinearLayout llCircle, final LottieAnimationView lottieHand,
      final AdContentBase shimmerLayout, final TextView tvGetStart, final TextView tvSkip,
      final AppCompatImageView view1, final AppCompatImageView view2, final AppCompatImageView view3,
      final AppCompatImageView view4, final ViewPager2 viewPager2) {
    super(bindingComponent, root, frAds, llCircle, lottieHand, shimmerLayout, tvGetStart, tvSkip, view1, view2, view3, view4, viewPager2
        );
  }
}
