/*
 * Abstract binding base that exposes one shimmer layout view as a final field set by the
 * constructor. It tracks no observable fields, so dirty-flag handling is left to the concrete
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AdContentBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AdContentBase(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
