/*
 * Photo-list loading states: Idle, Loading, success with a string list, or error with a message;
 * @Keep preserves them.
 */
package com.melrofen.smilewallpaper.sillywallpaper.models

import androidx.annotation.Keep

@Keep
sealed class PhotoModel {
    data object Idle: PhotoModel()
    data object Loading: PhotoModel()
    data class GetListSuccess(val list: List<String>) : PhotoModel()
    data class GetListError(val message: String) : PhotoModel()
}
