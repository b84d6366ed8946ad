/*
 * Collects the view model's selected-image flow for DIYActivity: a Selected value loads its path
 * into the activity's background image, while Idle and Remove leave it unchanged.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel

import kotlinx.coroutines.flow.FlowCollector

class ImageSelectedCollector<T>(
    private val activity: DIYActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
       // T is cast unchecked, so any value that is not an ImageSelectedModel throws here.
       val imageSelected = value as ImageSelectedModel
        when (imageSelected) {

            ImageSelectedModel.Idle -> {}
            ImageSelectedModel.Remove -> {}
            is ImageSelectedModel.Selected -> {
                Glide.with(activity).load(imageSelected.path)
                    .into(activity.getBinding().imgBackground)
            }
        }
    }

}
