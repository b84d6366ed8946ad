/*
 * Abstract binding base that exposes a back image and four linear layouts as final fields set once
 * by the constructor, with no observable fields tracked.
 */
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
    public final LinearLayout linearPrivacyPolicy;

    /**
     * The constructor takes the four layouts in alphabetical order by name and stores each in its
     * same-named field, so callers must pass them in that order.
     */
    public SettingsBase(Object bindingComponent, View view, AppCompatImageView imgBack, LinearLayout linearLanguage, LinearLayout linearPrivacyPolicy, LinearLayout linearRate, LinearLayout linearShare) {
        super(bindingComponent, view, 0);
        this.imgBack = imgBack;
        this.linearLanguage = linearLanguage;
        this.linearRate = linearRate;
        this.linearShare = linearShare;
        this.linearPrivacyPolicy = linearPrivacyPolicy;
    }
}
