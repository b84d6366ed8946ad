/*
 * Defers one addSticker call for a given view and sticker until run.
 */
package app.sticker

import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker.StickerView

/**
 * Adds a sticker to a sticker view that was not laid out yet when the sticker was picked.
 */
class StickerPostRunnable(
    private val view: StickerView,
    private val sticker: StickerDrawable
) : Runnable {
    override fun run() {
        view.addSticker(sticker)
    }
}
