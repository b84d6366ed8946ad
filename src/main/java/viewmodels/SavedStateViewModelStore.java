/*
 * Declares an empty final class implementing the SharedViewModelStore marker interface.
 */
package viewmodels;

import viewmodelstore.SharedViewModelStore;

public final class SavedStateViewModelStore implements SharedViewModelStore {
}
