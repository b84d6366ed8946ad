/*
 * Exposes a SharedViewModelStore through its single getSharedViewModel accessor method.
 */
package app.di;

import viewmodelstore.SharedViewModelStore;

public interface SharedViewModelEntryPoint {
    SharedViewModelStore getSharedViewModel();
}
