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

/**
 * Onboarding screen binding: pager, four page dots, start and skip texts, a hand animation and an
 * included shimmer layout.
 */
public abstract class OnboardingBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout circleContainer;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final AppCompatImageView dotFour;

  @NonNull
  public final AppCompatImageView dotOne;

  @NonNull
  public final AppCompatImageView dotThree;

  @NonNull
  public final AppCompatImageView dotTwo;

  @NonNull
  public final TextView getStartText;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final AdContentBase shimmerLayout;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from field order. The four dot ImageViews share one type, so passing
   * them out of order compiles but misplaces the dots.
   */
  public OnboardingBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout circleContainer, final LinearLayout circleLayout,
      final LottieAnimationView lottieHand, final AdContentBase shimmerLayout,
      final TextView getStartText, final TextView skipText, final AppCompatImageView dotOne,
      final AppCompatImageView dotTwo, final AppCompatImageView dotThree,
      final AppCompatImageView dotFour, final ViewPager2 viewPager) {
    // One tracked field, for shimmerLayout. This binding's own dirty bits start above it.
    super(bindingComponent, root, 1);

    this.circleContainer = circleContainer;
    this.circleLayout = circleLayout;
    this.lottieHand = lottieHand;
    this.shimmerLayout = shimmerLayout;
    this.getStartText = getStartText;
    this.skipText = skipText;
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.dotThree = dotThree;
    this.dotFour = dotFour;
    this.viewPager = viewPager;
  }
}
