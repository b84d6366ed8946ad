package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one guide page: an image, a title and a subtext.
 */
public abstract class GuideItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments go image, title, subtext. The two TextViews share a type, so swapping them compiles
   * but mislabels the text.
   */
  public GuideItemBaseBinding(final Object bindingComponent, final View root,
      final ImageView guideImage, final TextView titleText, final TextView subText) {
    super(bindingComponent, root, 0);

    this.guideImage = guideImage;
    this.titleText = titleText;
    this.subText = subText;
  }
}
