/*
 * Hands out an ActivityComponentBuilder through its single fragmentComponentBuilder method.
 */
package app.di;

import builders.ActivityComponentBuilder;

public interface FragmentComponentBuilderEntryPoint {
    ActivityComponentBuilder fragmentComponentBuilder();
}
