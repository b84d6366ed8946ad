package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class SettingsBinding extends SettingsBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 5 follow the screen's row order; the constructor takes the rows alphabetically.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.linear_language, 2);
        sViewsWithIds.put(R.id.linear_rate, 3);
        sViewsWithIds.put(R.id.linear_share, 4);
        sViewsWithIds.put(R.id.linear_privacy_policy, 5);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags;

    public SettingsBinding(Object bindingComponent, View view, AppCompatImageView imgBack,
                           LinearLayout linearLanguage, LinearLayout linearPrivacyPolicy,
                           LinearLayout linearRate, LinearLayout linearShare) {
        super(bindingComponent, view, imgBack, linearLanguage, linearPrivacyPolicy, linearRate, linearShare);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings() and executeBindings() also take, since a plain long write may be
            // split.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so that a write from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
