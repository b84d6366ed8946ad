/*
 * Concrete binding that nests one included binding, reached through the inherited shimmerLayout
 * field. It forwards the lifecycle owner, invalidation, pending-work checks and binding execution
 * to that nested binding. Its own state is one dirty flag guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class VideoPreviewBinding extends VideoPlayerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots, 0 to 7: the view at slot 1 holds the include, the included layout takes
        // slot 2, and sViewsWithIds fills 3 to 7, so slot 0 is the only one neither table names.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"shimmer_native_small_have_media"}, new int[]{2}, new int[]{R.layout.shimmer_native_small_have_media});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.iv_preview, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_set_lock_screen, 7);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public VideoPreviewBinding(Object bindingComponent, View view, FrameLayout layout, ImageView ivBack, ImageView ivPreview, PlayerView playerView, ProgressBar progressBar, AdContentBase adContentBase, TextView tvSetLockScreen) {
        super(bindingComponent, view, layout, ivBack, ivPreview, playerView, progressBar, adContentBase, tvSetLockScreen);
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        shimmerLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the nested binding first, so it is already marked dirty when this binding
        // requests its own rebind.
        shimmerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flag is 0.
        if (shimmerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the nested binding's pending work after this binding's flag has been cleared.
        executeBindingsOn(shimmerLayout);
    }
}
