/*
 * Three image-selection states: Idle, Selected with a path string, or Remove; @Keep preserves them
 * under code shrinking.
 */
package com.melrofen.smilewallpaper.sillywallpaper.models

import androidx.annotation.Keep

@Keep
sealed class ImageSelectedModel {
    data object Idle : ImageSelectedModel()
    data class Selected(val path: String) : ImageSelectedModel()
    data object Remove : ImageSelectedModel()
}
