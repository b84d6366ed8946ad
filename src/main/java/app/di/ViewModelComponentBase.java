/*
 * Abstract base with no members that combines the view-model injector and component-holder
 * interfaces.
 */
package app.di;

import components.ComponentHolder;
import viewmodels.ViewModelComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent.ViewModelComponentInjector, ComponentHolder {
}
