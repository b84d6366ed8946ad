/*
 * Abstract binding base that exposes five image views, imgStart1 to imgStart5, and a text view,
 * tvLater, as final fields set by the constructor. It tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView imgStart5;
    @NonNull
    public final AppCompatImageView imgStart1;
    @NonNull
    public final AppCompatImageView imgStart2;
    @NonNull
    public final AppCompatImageView imgStart3;
    @NonNull
    public final AppCompatImageView imgStart4;
    @NonNull
    public final TextView tvLater;

    public RateDialogBase(Object bindingComponent, View view, AppCompatImageView imgStart1, AppCompatImageView imgStart2, AppCompatImageView imgStart3, AppCompatImageView imgStart4, AppCompatImageView imgStart5, TextView tvLater) {
        super(bindingComponent, view, 0);
        // Each field is assigned from the parameter with the same name, so imgStart5 gets the
        // fifth image parameter even though it is declared first.
        this.imgStart5 = imgStart5;
        this.imgStart1 = imgStart1;
        this.imgStart2 = imgStart2;
        this.imgStart3 = imgStart3;
        this.imgStart4 = imgStart4;
        this.tvLater = tvLater;
    }
}
