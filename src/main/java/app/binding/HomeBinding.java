/*
 * Concrete binding that nests one included binding and keeps it in step with itself. The lifecycle
 * owner, invalidation, pending-work checks and binding execution each reach both this binding and
 * the included one. Its own state is one dirty flag guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class HomeBinding extends HomeBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, 0 to 5: the view at slot 1 holds the include, the included layout takes slot
        // 2, and sViewsWithIds fills 3 to 5, so slot 0 is the only one neither table names.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"shimmer_native_small_have_media"}, new int[]{2}, new int[]{R.layout.shimmer_native_small_have_media});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.iv_wallpaper, 5);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public HomeBinding(Object bindingComponent, View view, FrameLayout layout, ImageView ivBack, ImageView ivHome, ShapeableImageView ivWallpaper, AdContentBase includedBinding) {
        super(bindingComponent, view, layout, ivBack, ivHome, ivWallpaper, includedBinding);
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes 2L rather than the 1L the other bindings use, but any non-zero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 2L;
        }
        // The included binding is marked as well, before requestRebind() runs on this one.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that checks
        // only this binding still sees it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(includedBinding);
    }
}
