/*
 * Exposes one AppCompatImageView, iconView, with no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant and callers read the field instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatImageView iconView;

  public IconBaseBinding(final Object bindingComponent, final View root,
      final AppCompatImageView iconView) {
    super(bindingComponent, root, 0);

    this.iconView = iconView;
  }
}
