package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.model.DiyItemType
import app.model.DiyModel
import java.io.IOException

/**
 * Loads DIY asset listings for one item type and holds the photo and selection state for the DIY
 * screen.
 */
class DiyViewModel : BaseViewModel() {
    val items = MutableLiveData<List<DiyModel>>()
    val isLoading = MutableLiveData<Boolean>()


    fun getData(
        context: Context,
        folderPath: String,
        pathAsset: String,
        typeDiy : DiyItemType

    ) {
        scope.launch {
            isLoading.value = true
            val result = run {
                try {
                    val list = mutableListOf<DiyModel>()
                    // A null listing from the asset manager leaves the list empty. Each entry
                    // becomes pathAsset plus the file name, so pathAsset has to end with its own
                    // separator.
                    context.assets.list(folderPath)?.forEachIndexed { index, file ->
                        if (index == 1 && typeDiy ==  DiyItemType.BACKGROUND){
                            // Only the second asset (index 1) of a BACKGROUND folder is flagged
                            // true. Every other entry and every other type gets false.
                            list.add(DiyModel(pathAsset + file,typeDiy,true))

                        }
                        else{
                            list.add(DiyModel(pathAsset + file,typeDiy,false))

                        }
                    }
                    list
                } catch (e: IOException) {
                    null
                }
            }
            // Items and the loading flag are published only when the listing succeeded.
            result?.let {
                items.value = it
                isLoading.value = false
            }
        }
    }


    private val photoState = MutableStateFlow<PhotoModel>(PhotoModel.Idle)
    val photos: StateFlow<PhotoModel> get() = photoState
    val pendingItems = mutableListOf<DiyModel>()
    private val selectedState = MutableStateFlow<ImageSelectedModel>(ImageSelectedModel.Idle)
    val selected: StateFlow<ImageSelectedModel> get() = selectedState

    /**
     * Empties pending items and returns both flows to Idle when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        pendingItems.clear()
        photoState.value = PhotoModel.Idle
        selectedState.value = ImageSelectedModel.Idle
    }

}
