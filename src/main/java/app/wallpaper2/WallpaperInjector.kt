package app.wallpaper2

interface WallpaperInjector
