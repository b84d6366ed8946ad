package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadingBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView lottieView;

    public DownloadingBase(Object bindingComponent, View view, AppCompatTextView lottieView) {
        // The view is stored as given, and no null check backs its @NonNull mark.
        super(view, 0, bindingComponent);
        this.lottieView = lottieView;
    }
}
