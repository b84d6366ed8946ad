/*
 * Exposes a TrackNameProvider instance through one getter method only.
 */
package app.di;

public interface TrackNameProviderEntryPoint {
    TrackNameProvider getTrackNameProvider();
}
