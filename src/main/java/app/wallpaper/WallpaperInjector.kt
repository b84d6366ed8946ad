/*
 * An empty interface with no methods, usable only as type.
 */
package app.wallpaper

interface WallpaperInjector
