/*
 * Abstract binding base for a layout with a frame container, two image views, a shapeable image
 * view and one nested binding of type AdContentBase. All of them are final fields set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeBase extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ShapeableImageView ivWallpaper;
    /**
     * HomeBinding passes its owner and its invalidateAll() and hasPendingBindings() calls on to this included binding.
     */
    @NonNull
    public final AdContentBase includedBinding;

    public HomeBase(Object bindingComponent, View view, FrameLayout layout, ImageView ivBack, ImageView ivHome, ShapeableImageView ivWallpaper, AdContentBase includedBinding) {
        // Passes 1 as the count of observable local fields, whereas every other base in this
        // package passes 0.
        super(bindingComponent, view, 1);
        this.layout = layout;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.ivWallpaper = ivWallpaper;
        this.includedBinding = includedBinding;
    }
}
