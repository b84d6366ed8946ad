package app.wallpaper2

interface ServiceInjector
