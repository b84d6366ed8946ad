/*
 * Hands out a ServiceComponentBuilder through one serviceBuilder accessor method.
 */
package app.di;

import builders.ServiceComponentBuilder;

public interface ServiceComponentBuilderEntryPoint {
    ServiceComponentBuilder serviceBuilder();
}
