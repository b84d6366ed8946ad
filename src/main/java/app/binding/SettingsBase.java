package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LinearLayout linearLanguage;
    @NonNull
    public final LinearLayout linearRate;
    @NonNull
    public final LinearLayout linearShare;
    @NonNull
    public final LinearLayout linearPrivacy;

    public SettingsBase(Object bindingComponent, View view, AppCompatImageView imgBack, LinearLayout linearLanguage, LinearLayout linearRate, LinearLayout linearShare, LinearLayout linearPrivacy) {
        // 0 is passed here, as in all base classes in this package except HomeBase.
        super(view, 0, bindingComponent);
        this.imgBack = imgBack;
        this.linearLanguage = linearLanguage;
        this.linearRate = linearRate;
        this.linearShare = linearShare;
        this.linearPrivacy = linearPrivacy;
    }
}
