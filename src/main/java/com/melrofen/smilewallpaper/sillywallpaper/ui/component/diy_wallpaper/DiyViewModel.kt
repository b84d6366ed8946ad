/*
 * Holds state for building a DIY wallpaper: a LiveData list of DiyModel entries read from an asset
 * folder, a StateFlow of device photo URIs and a StateFlow of the selected image. loadData lists
 * asset names inside a coroutine and brackets that work with isLoading. addPhotos prepends to
 * whatever list checkReadImagePermission last published. onCleared returns every flow to Idle and
 * empties pendingItems.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.model.DiyItemType
import app.model.DiyModel
import java.io.IOException
import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

class DiyViewModel : BaseViewModel() {
    /**
     * Keeps its last value when a listing fails.
     */
    val items = MutableLiveData<List<DiyModel>>()
    val isLoading = MutableLiveData<Boolean>()


    fun loadData(
        context: Context,
        folderPath: String,
        pathAsset: String,
        typeDiy : DiyItemType

    ) {
        // LiveData setValue needs the main thread, so scope must dispatch there; run does not
        // switch threads, so the listing runs there too.
        scope.launch {
            isLoading.value = true
            val result = run {
                try {
                    val list = mutableListOf<DiyModel>()
                    // A null listing yields an empty list. Each entry is pathAsset plus the file
                    // name, e.g. "bg/" and "a.png" give "bg/a.png".
                    context.assets.list(folderPath)?.forEachIndexed { index, file ->
                        if (index == 1 && typeDiy ==  DiyItemType.BACKGROUND){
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
            // Items are published only when the listing succeeded; loading ends either way.
            result?.let {
                items.value = it
            }
            isLoading.value = false
        }
    }


    private val photoState = MutableStateFlow<PhotoModel>(PhotoModel.Idle)
    val photos: StateFlow<PhotoModel> get() = photoState
    val pendingItems = mutableListOf<DiyModel>()
    private val selectedState = MutableStateFlow<ImageSelectedModel>(ImageSelectedModel.Idle)
    val selected: StateFlow<ImageSelectedModel> get() = selectedState

    /**
     * Lists the device's photos, newest first, as content URIs; without the permission to read
     * images the list fails.
     */
    fun checkReadImagePermission(context: Context) {
        // From Android 13 (API 33), READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for reading
        // images.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            photoState.value = PhotoModel.GetListError("$permission not granted")
            return
        }
        // Loading is published only after the permission check passes; the query then runs on the
        // calling thread.
        photoState.value = PhotoModel.Loading
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val queryArgs = bundleOf(
            ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Images.Media.DATE_ADDED),
            ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
        )
        val cursor = context.contentResolver.query(collection, arrayOf(MediaStore.Images.Media._ID), queryArgs, null)
        if (cursor == null) {
            photoState.value = PhotoModel.GetListError("no media store")
            return
        }
        val paths = cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val list = mutableListOf<String>()
            while (it.moveToNext()) {
                // Each row id is appended to the images collection URI, e.g. id 42 adds /42.
                list.add(ContentUris.withAppendedId(collection, it.getLong(idColumn)).toString())
            }
            list
        }
        photoState.value = PhotoModel.GetListSuccess(paths)
    }

    /**
     * Puts picked or captured photos at the head of the listed photos.
     */
    fun addPhotos(context: Context, uris: List<Uri>) {
        // Any state but GetListSuccess counts as empty, so only the new URIs remain. Example:
        // listed [a, b] and uris [c] give [c, a, b]; duplicates stay.
        val listed = (photoState.value as? PhotoModel.GetListSuccess)?.list.orEmpty()
        photoState.value = PhotoModel.GetListSuccess(uris.map { it.toString() } + listed)
    }

    /**
     * StateFlow drops values equal to the current one, so re-selecting the same model reaches no
     * collector.
     */
    suspend fun selectImage(model: ImageSelectedModel) {
        selectedState.emit(model)
    }

    override fun onCleared() {
        super.onCleared()
        pendingItems.clear()
        photoState.value = PhotoModel.Idle
        selectedState.value = ImageSelectedModel.Idle
    }

}
