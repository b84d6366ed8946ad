package app.di;

import androidx.datastore.preferences.protobuf.m1_2;
import collections.EntryMap;
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel;
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel;
import providers.Provider;

public final class ViewModelFactoryModule extends ViewModelComponentBase {
  public final ViewModelSupplier<DiyViewModel> diyViewModelSupplier;

  public final ViewModelSupplier<MainViewModel> mainViewModelSupplier;

  public ViewModelFactoryModule(ApplicationComponent applicationComponent, ServiceComponent serviceComponent) {
    // Indices 0 and 1 must match the cases in ViewModelSupplier.get().
    this.diyViewModelSupplier = new ViewModelSupplier<DiyViewModel>(0);
    this.mainViewModelSupplier = new ViewModelSupplier<MainViewModel>(1);
  }

  @Override
  public EntryMap viewModelMap() {
    m1_2.f("com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel", diyViewModelSupplier);
    m1_2.f("com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel", mainViewModelSupplier);
    // The count 2 must equal the number of pairs; the array alternates key, then supplier.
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
        // Any index other than 0 or 1 means the suppliers were wired wrongly.
        default: throw new AssertionError(index);
      }
    }
  }
}
