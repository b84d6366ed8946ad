/*
 * Binds the permission screen, whose own views have no expressions, so each binding call clears or
 * sets a dirty flag and is relayed to adsShimmer, the included large shimmer layout. The static
 * tables give fifteen slots, put the include at index 2 under the view at index 1, and map twelve
 * ids to indices 3 to 14.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public final class PermissionBinding extends PermissionBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
            new String[] {"ads_shimmer_native_large"},
            new int[] {2},
            new int[] {R.layout.ads_shimmer_native_large});
    // Of these ids only tv_go and the two switch ids have public fields, and the other images and
    // texts are indexed but not exposed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_permission_required, 3);
    sViewsWithIds.put(R.id.tv_go, 4);
    sViewsWithIds.put(R.id.imv_permission, 5);
    sViewsWithIds.put(R.id.imv_camera, 6);
    sViewsWithIds.put(R.id.camera_access, 7);
    sViewsWithIds.put(R.id.imv_switch_camera, 8);
    sViewsWithIds.put(R.id.tv_camera_detail, 9);
    sViewsWithIds.put(R.id.imv_read_file, 10);
    sViewsWithIds.put(R.id.tv_read_file, 11);
    sViewsWithIds.put(R.id.imv_switch_read_file, 12);
    sViewsWithIds.put(R.id.tv_read_file_detail, 13);
    sViewsWithIds.put(R.id.relay_ads, 14);
  }

  public long mDirtyFlags;

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included layout on the same lifecycle owner as this screen.
    adsShimmer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the local flag is cleared, so one execute here also updates the shimmer include.
    executeBindingsOn(adsShimmer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the local flag, so work pending only inside the include still makes this
    // return true.
    if (adsShimmer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    adsShimmer.invalidateAll();
    requestRebind();
  }

  /**
   * containerPermission becomes the base field container, and the two switch images must stay in
   * camera, then read-file order.
   */
  public PermissionBinding(final Object bindingComponent, final View root,
      final FrameLayout containerPermission, final AppCompatImageView imvSwitchCamera,
      final AppCompatImageView imvSwitchReadFile, final AdsShimmerNativeLargeBinding adsShimmer,
      final AppCompatTextView tvGo) {
    super(bindingComponent, root, containerPermission, imvSwitchCamera, imvSwitchReadFile, adsShimmer, tvGo
        );
  }
}
