package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import app.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.WallpaperModel
import app.data.WallpaperRepository
import app.model.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {

    /**
     * mutableEnabled starts true and mutableItems starts as an empty list.
     */
    val mutableEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val enabled = mutableEnabled.asStateFlow()

    val mutableItems: MutableStateFlow<List<WallpaperModel>> = MutableStateFlow(ArrayList())
    val items = mutableItems.asStateFlow()

    /**
     * Shows the loading flag while the catalogue's wallpapers are read.
     */
    suspend fun loadCategory(type: CategoryType) {
        mutableEnabled.value = true
        mutableItems.value = withContext(Dispatchers.IO) { WallpaperRepository.getAll() }
        mutableEnabled.value = false
    }

}
