/*
 * Abstract binding base that exposes a back image, a rounded preview image and two text views as
 * final fields. Each is set once by the constructor, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.RoundedImageView;

public abstract class PreviewBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView imgBack;
    /**
     * RoundedImageView comes from the app's own custom view package, not from the platform
     * widgets.
     */
    @NonNull
    public final RoundedImageView ivPreview;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvSetWallpaper;

    public PreviewBase(Object bindingComponent, View view, AppCompatImageView imgBack, RoundedImageView ivPreview, TextView tvDownload, TextView tvSetWallpaper) {
        super(bindingComponent, view, 0);
        this.imgBack = imgBack;
        this.ivPreview = ivPreview;
        this.tvDownload = tvDownload;
        this.tvSetWallpaper = tvSetWallpaper;
    }
}
