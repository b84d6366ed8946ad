// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its fields and
// methods, and SDK 35's android-all lacks it, so WallpaperManager could not load in a test without it.
package android.app.wallpaper

/**
 * Declares no members; it only lets references to the type resolve.
 */
class WallpaperDescription
