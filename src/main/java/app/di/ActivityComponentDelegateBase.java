/*
 * Abstract base with no members that bundles the bottom-sheet, DIY, wallpaper and activity
 * view-model injector interfaces with the component holder contract.
 */
package app.di;

import app.ui.diy.DiyFragmentInjector;
import app.ui.diy.DiyInjector;
import app.wallpaper.WallpaperInjector;
import components.ComponentHolder;
import photosheet.BottomSheetInjector;
import viewmodels.ViewModelComponents;

abstract public class ActivityComponentDelegateBase implements BottomSheetInjector, DiyInjector, DiyFragmentInjector, WallpaperInjector, ViewModelComponents.ActivityViewModelInjector, ComponentHolder {
}
