/*
 * Holds the video player screen's views: a container frame, back and preview images, a PlayerView,
 * a progress bar, a lock screen text view and shimmerLayout, an AdContentBase binding. The 1
 * passed to the base constructor reserves one observed-field slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdContentBase shimmerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSetLockScreen;

  /**
   * Parameter order differs from field order. ivBack and ivPreview share a type, so swapping
   * them compiles silently.
   */
  public VideoPlayerBaseBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final ImageView ivBack, final ImageView ivPreview,
      final PlayerView playerView, final ProgressBar progressBar, final AdContentBase shimmerLayout,
      final TextView tvSetLockScreen) {
    super(bindingComponent, root, 1);

    // Assignments follow the argument order, and the declared field order above has no effect on
    // which argument lands in which field.
    this.container = container;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.tvSetLockScreen = tvSetLockScreen;
  }
}
