/*
 * Exposes one tvOk text view from its layout, and the 0 passed up means the base class tracks no
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvOk;

  public PermissionTextBaseBinding(final Object bindingComponent, final View root,
      final AppCompatTextView tvOk) {
    super(bindingComponent, root, 0);

    this.tvOk = tvOk;
  }
}
