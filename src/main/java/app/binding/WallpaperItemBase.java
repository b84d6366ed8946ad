/*
 * Abstract binding base that exposes a shapeable image view and a progress bar as final fields set
 * once by the constructor. It tracks no observable fields, so dirty-flag handling is left to the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class WallpaperItemBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final ShapeableImageView wallpaperImage;
    @NonNull
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public WallpaperItemBase(Object bindingComponent, View view, ShapeableImageView wallpaperImage, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.wallpaperImage = wallpaperImage;
        this.progressBar = progressBar;
    }
}
