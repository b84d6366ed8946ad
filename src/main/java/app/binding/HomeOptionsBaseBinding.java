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
  public final LinearLayout linearHomeAndLock;

  @NonNull
  public final LinearLayout linearHomeScreen;

  @NonNull
  public final LinearLayout linearLockScreen;

  /**
   * Arguments go both, home, then lock (alphabetical). All three are LinearLayouts, so a swapped
   * order compiles but routes the wrong choice.
   */
  public HomeOptionsBaseBinding(final Object bindingComponent, final View root,
      final LinearLayout linearHomeAndLock, final LinearLayout linearHomeScreen,
      final LinearLayout linearLockScreen) {
    super(bindingComponent, root, 0);

    this.linearHomeScreen = linearHomeScreen;
    this.linearLockScreen = linearLockScreen;
    this.linearHomeAndLock = linearHomeAndLock;
  }
}
