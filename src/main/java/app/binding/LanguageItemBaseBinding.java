/*
 * Exposes the four views of a language row, a radio button, its container, an image and a title,
 * with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * RadioButton extends TextView, so a radio button passed as titleText would still compile, and
   * the arguments must keep this checkbox, container, image, title order.
   */
  public LanguageItemBaseBinding(final Object bindingComponent, final View root,
      final RadioButton checkbox, final ConstraintLayout container, final ImageView imageView,
      final TextView titleText) {
    super(bindingComponent, root, 0);

    this.checkbox = checkbox;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
