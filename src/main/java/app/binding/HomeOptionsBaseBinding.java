package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the three wallpaper target choices: home, lock, and both.
 */
public abstract class HomeOptionsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeAndLockButton;

  @NonNull
  public final LinearLayout homeScreenButton;

  @NonNull
  public final LinearLayout lockScreenButton;

  /**
   * Arguments go home, lock, then both. All three are LinearLayouts, so a swapped order compiles
   * but routes the wrong choice.
   */
  public HomeOptionsBaseBinding(final Object bindingComponent, final View root,
      final LinearLayout homeScreenButton, final LinearLayout lockScreenButton,
      final LinearLayout homeAndLockButton) {
    super(bindingComponent, root, 0);

    this.homeScreenButton = homeScreenButton;
    this.lockScreenButton = lockScreenButton;
    this.homeAndLockButton = homeAndLockButton;
  }
}
