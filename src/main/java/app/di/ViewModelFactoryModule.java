/*
 * Maps two view-model class names to suppliers that create those view models. Each supplier
 * carries an index, and its get() switches on that index to build a new instance on every call.
 * The map entries, the indices and the switch cases have to stay in step when a view model is
 * added.
 */
package app.di;

import com.google.common.base.Preconditions;
import collections.EntryMap;
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel;
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel;
import providers.Provider;

public final class ViewModelFactoryModule extends ViewModelComponentBase {
  public final ViewModelSupplier<DiyViewModel> diyViewModelSupplier;

  public final ViewModelSupplier<MainViewModel> mainViewModelSupplier;

  public ViewModelFactoryModule(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
    // Index 0 must match case 0 in ViewModelSupplier.get(), and index 1 must match case 1.
    this.diyViewModelSupplier = new ViewModelSupplier<DiyViewModel>(0);
    this.mainViewModelSupplier = new ViewModelSupplier<MainViewModel>(1);
  }

  @Override
  public EntryMap viewModelMap() {
    // Checks for a null supplier before the map is built, and the error message names the key.
    Preconditions.checkNotNull(diyViewModelSupplier, "null value in entry: %s=null", "com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel");
    Preconditions.checkNotNull(mainViewModelSupplier, "null value in entry: %s=null", "com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel");
    // Size 2 with a flat key, value, key, value array; the last argument is passed as null.
    return EntryMap.create(2,
        new Object[]{"com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel", diyViewModelSupplier,
        "com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel", mainViewModelSupplier}, null);
  }

  public static final class ViewModelSupplier<T> implements Provider<T> {
    public final int index;

    public ViewModelSupplier(int index) {
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (index) {
        case 0: return (T) new DiyViewModel();
        case 1: return (T) new MainViewModel();
        // An index with no case throws instead of returning null.
        default: throw new AssertionError(index);
      }
    }
  }
}
