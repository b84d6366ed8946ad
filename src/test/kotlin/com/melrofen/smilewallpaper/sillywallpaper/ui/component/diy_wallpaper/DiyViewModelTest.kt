/*
 * Checks that DiyViewModel reports a list error while READ_MEDIA_IMAGES is not held. Once the
 * permission is held, it queries the registered PhotoLibrary provider sorted by DATE_ADDED
 * descending, so the newest photos come first.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.Manifest
import android.provider.MediaStore
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.PhotoLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiyViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun photosAreAnErrorUntilReadingImagesIsAllowedThenAskedNewestFirst() {
        // Registering the provider makes the query reach it and records the sort order it was
        // given.
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        val viewModel = DiyViewModel()

        // No grant yet, so the check ends in the error state.
        viewModel.checkReadImagePermission(app)
        assertTrue(viewModel.photos.value is PhotoModel.GetListError)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        viewModel.checkReadImagePermission(app)
        // The recorded sort order is the column name followed by DESC.
        assertEquals("${MediaStore.Images.Media.DATE_ADDED} DESC", PhotoLibrary.lastSortOrder)
    }
}
