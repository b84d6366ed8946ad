/*
 * Abstract binding base that exposes a single shimmer layout view as a final field set by the
 * constructor, with no observable fields tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdBase extends ViewDataBinding {

    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdBase(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
