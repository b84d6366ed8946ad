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
  public final ImageView imgGuide;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments go image, subtext, title (alphabetical). The two TextViews share a type, so swapping
   * them compiles but mislabels the text.
   */
  public GuideItemBaseBinding(final Object bindingComponent, final View root,
      final ImageView imgGuide, final TextView tvSubText, final TextView tvTitle) {
    super(bindingComponent, root, 0);

    this.imgGuide = imgGuide;
    this.tvTitle = tvTitle;
    this.tvSubText = tvSubText;
  }
}
