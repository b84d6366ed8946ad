/*
 * A holder that cannot be instantiated, for the injector that exposes the view-model map.
 */
package viewmodels;

import collections.EntryMap;

public final class ViewModelComponent {
    private ViewModelComponent() {
    }

    public interface ViewModelComponentInjector {
        EntryMap viewModelMap();
    }
}
