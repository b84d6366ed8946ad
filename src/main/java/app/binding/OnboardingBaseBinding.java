/*
 * Holds the onboarding screen's views: an ad frame, a row of four dot images, a pager, two text
 * views, a Lottie hand animation and shimmerLayout, the AdContentBase binding of an included
 * placeholder. The 1 passed to the base constructor gives the base class one observed-field slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final AppCompatImageView dotFour;

  @NonNull
  public final AppCompatImageView dotOne;

  @NonNull
  public final AppCompatImageView dotThree;

  @NonNull
  public final AppCompatImageView dotTwo;

  @NonNull
  public final TextView tvGetStart;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final AdContentBase shimmerLayout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order differs from field order and puts the dots last but one, as one, two, three,
   * four. The four AppCompatImageViews and the two TextViews can each be swapped without a compile
   * error.
   */
  public OnboardingBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout frAds, final LinearLayout llCircle,
      final LottieAnimationView lottieHand, final AdContentBase shimmerLayout,
      final TextView tvGetStart, final TextView tvSkip, final AppCompatImageView dotOne,
      final AppCompatImageView dotTwo, final AppCompatImageView dotThree,
      final AppCompatImageView dotFour, final ViewPager2 viewPager) {
    super(bindingComponent, root, 1);

    this.frAds = frAds;
    this.llCircle = llCircle;
    this.lottieHand = lottieHand;
    this.shimmerLayout = shimmerLayout;
    this.tvGetStart = tvGetStart;
    this.tvSkip = tvSkip;
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.dotThree = dotThree;
    this.dotFour = dotFour;
    this.viewPager = viewPager;
  }
}
