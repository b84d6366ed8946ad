/*
 * A suspend wrapper that the sheet's photo click launches on the IO dispatcher; it forwards the
 * model to selectImage and returns when that call does.
 */
package photosheet

import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel

/** Hands the sheet's choice to the DIY screen through the view model's selection. */
suspend fun SelectImageSuspend(viewModel: DiyViewModel, model: ImageSelectedModel) {
    viewModel.selectImage(model)
}
