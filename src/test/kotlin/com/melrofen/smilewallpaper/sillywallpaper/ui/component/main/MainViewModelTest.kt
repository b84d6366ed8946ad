package com.melrofen.smilewallpaper.sillywallpaper.ui.component.main

import org.robolectric.RuntimeEnvironment
import app.data.WallpaperRepository
import app.model.CategoryType
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Test
    fun loadCategoryListsTheBundledCatalogue() {
        val viewModel = MainViewModel()
        assertTrue(viewModel.enabled.value)
        runBlocking { viewModel.loadCategory(CategoryType.LAYOUT_ALL) }
        assertFalse(viewModel.enabled.value)
        val all = viewModel.items.value
        assertEquals(listOf(1, 2, 3, 4, 5), all.map { it.id })

        runBlocking { viewModel.loadCategory(CategoryType.LAYOUT_NEWEST) }
        assertEquals(WallpaperRepository.getNewest(), viewModel.items.value)
        runBlocking { viewModel.loadCategory(CategoryType.LAYOUT_POPULAR) }
        assertEquals(WallpaperRepository.getPopular(), viewModel.items.value)
    }

    @Test
    fun repositoryListsVideosAsNewestAndImagesAsPopular() {
        val newest = WallpaperRepository.getNewest()
        assertEquals(listOf(3), newest.map { it.id })
        assertTrue(newest.all { it.mime == "mp4" && it.isGif && it.path.endsWith(".mp4") })
        val popular = WallpaperRepository.getPopular()
        assertEquals(listOf(1, 2, 4, 5), popular.map { it.id })
        assertTrue(popular.all { !it.isGif && it.path.endsWith(".png") && it.type == 1 })

        // Every path names a bundled asset.
        val assets = (RuntimeEnvironment.getApplication() as GlobalApp).assets
        WallpaperRepository.getAll().flatMap { listOf(it.path, it.pathGif) }.filter { it.isNotEmpty() }.forEach {
            assets.open(it.removePrefix("file:///android_asset/")).close()
        }
    }
}
