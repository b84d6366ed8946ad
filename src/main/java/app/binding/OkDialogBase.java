/*
 * Abstract binding base that exposes one text view, tvOk, as a final field set by the constructor,
 * and it tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OkDialogBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView tvOk;

    public OkDialogBase(Object bindingComponent, View view, AppCompatTextView tvOk) {
        super(bindingComponent, view, 0);
        this.tvOk = tvOk;
    }
}
