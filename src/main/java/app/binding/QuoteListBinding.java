/*
 * Concrete binding for a layout with a progress bar and a recycler view. Its only state is a dirty
 * flag that invalidateAll sets, hasPendingBindings tests and executeBindings clears, each under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class QuoteListBinding extends QuoteListBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The recycler view takes slot 1 and the progress bar slot 2, the reverse of the
        // constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_quote, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public QuoteListBinding(Object bindingComponent, View view, ProgressBar progressBar, RecyclerView rvQuote) {
        super(bindingComponent, view, progressBar, rvQuote);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() runs outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so this only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
