package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiyViewModelTest {

    /** The device's photo library: two images, ids 7 and 3. */
    class PhotoLibrary : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            lastSortOrder = sortOrder
            return MatrixCursor(projection).apply { addRow(arrayOf(7L)); addRow(arrayOf(3L)) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

        companion object {
            var lastSortOrder: String? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsDevicePhotosNewestFirstOnceReadingImagesIsAllowed() {
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        val viewModel = DiyViewModel()

        viewModel.checkReadImagePermission(app)
        assertTrue(viewModel.photos.value is PhotoModel.GetListError)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        viewModel.checkReadImagePermission(app)
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        assertEquals(PhotoModel.GetListSuccess(listOf("$images/7", "$images/3")), viewModel.photos.value)
        assertEquals("${MediaStore.Images.Media.DATE_ADDED} DESC", PhotoLibrary.lastSortOrder)

        // A picked or captured photo goes to the head of the list.
        viewModel.addPhotos(app, listOf(Uri.parse("content://picked/1")))
        assertEquals(PhotoModel.GetListSuccess(listOf("content://picked/1", "$images/7", "$images/3")), viewModel.photos.value)
    }

    @Test
    fun selectingAnImageReachesTheSelectedState() {
        val viewModel = DiyViewModel()
        runBlocking { viewModel.selectImage(ImageSelectedModel.Selected("content://picked/1")) }
        assertEquals(ImageSelectedModel.Selected("content://picked/1"), viewModel.selected.value)
    }
}
