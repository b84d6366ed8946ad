/*
 * Drives the DIY wallpaper editor end to end under Robolectric. The first test covers the three
 * tabbed asset lists, tab styling that follows the pager, placing background, sticker and quote
 * tiles on the canvas, and Save handing the capture to the result screen. The second test covers
 * the photo sheet with its media-permission, camera and gallery paths. Tile clicks and image loads
 * finish asynchronously, so each step waits with idleUntil before asserting. Ad loads are forced
 * to fail before each test, and the shared flags and bitmap are reset afterwards because they
 * outlive a single activity.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.RemoteConfigFlags
import app.diy.DiyAdapter
import app.diy.PhotoAdapter
import app.diy.StickerPagerAdapter
import app.model.DiyModel
import app.ui.diy.DiyBackgroundFragment
import app.ui.diy.DiyQuoteFragment
import app.ui.diy.StickerFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.models.ImageSelectedModel
import com.melrofen.smilewallpaper.sillywallpaper.models.PhotoModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.PhotoLibrary
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result.ResultDiyActivity
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.SharedBitmap
import photosheet.LibraryPhotoBottomSheet
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyEditorTest {

    /**
     * The Robolectric application, used for assets, the content resolver's shadow and app-wide
     * permission grants.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URI for device images; a photo id is appended to it, so id 7 becomes "$images/7" in the
     * expected paths.
     */
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun failAds() {
        // Every ad load in these tests fails with this code; reset() sets it back to null.
        MobileAds.failLoadsWithCode = 3
    }

    @After
    fun reset() {
        MobileAds.failLoadsWithCode = null
        // These are process-wide objects that survive into the next test. Without the reset, a
        // bitmap left by Save would make the next run's assertNull after the Save click fail.
        RemoteConfigFlags.initialized = false
        SharedBitmap.bitmap = null
    }

    /**
     * setup() runs create, start and resume. idleUntil then lets posted work finish before the
     * activity is returned.
     */
    private fun launch() = Robolectric.buildActivity(DIYActivity::class.java).setup().get().also { idleUntil() }

    /**
     * The pager's fragments in tab order: 0 background, 1 sticker, 2 quote, as the casts below
     * rely on.
     */
    private val DIYActivity.pages get() = (binding.viewPager.adapter as StickerPagerAdapter).fragments

    /**
     * Works only for a bound view holder; the !! throws for a position that is not laid out yet,
     * which is why callers idle before using it.
     */
    private fun RecyclerView.tile(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Casts every adapter item, so a non-DiyModel item would throw ClassCastException.
     */
    private fun DiyAdapter.models() = items.map { it as DiyModel }

    /**
     * The colour the selected tab's label takes.
     */
    private fun accent(activity: Activity) = ContextCompat.getColor(activity, R.color.color_ED7D31)

    /**
     * Builds a single-pointer event at (x, y) with zero down and event times and sends it through
     * the view's normal touch dispatch.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun editorListsTheAssetsPerTabPutsTilesOnTheCanvasAndSaveOpensTheResult() {
        // Keeps the controller rather than only the activity, so the lifecycle can be driven
        // through a restart later.
        val controller = Robolectric.buildActivity(DIYActivity::class.java).setup().also { idleUntil() }
        val activity = controller.get()
        val backgrounds = (activity.pages[0] as DiyBackgroundFragment).binding.rvBackground
        val stickers = (activity.pages[1] as StickerFragment).binding.recyclerView
        val quotes = (activity.pages[2] as DiyQuoteFragment).binding.rvQuote
        val backgroundModels = (backgrounds.adapter as DiyAdapter).models()
        assertEquals((1..4).map { "file:///android_asset/background/background_$it.png" }, backgroundModels.map { it.path })
        // Exactly one tile starts active: the second background.
        assertEquals(listOf(false, true, false, false), backgroundModels.map { it.active })
        assertEquals((1..3).map { "file:///android_asset/sticker/sticker_$it.png" }, (stickers.adapter as DiyAdapter).models().map { it.path })
        assertEquals((1..3).map { "file:///android_asset/quotes/quote_$it.png" }, (quotes.adapter as DiyAdapter).models().map { it.path })

        // tabs: a tap and a swipe restyle the tabs and move the pager together
        val binding = activity.binding
        // On launch the background tab label carries the accent colour.
        assertEquals(accent(activity), binding.tvBgr.currentTextColor)
        // A tab tap must move the pager to page 1 and show only the sticker underline.
        binding.lnSticker.performClick()
        idleUntil()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(accent(activity), binding.tvSticker.currentTextColor)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(binding.viewBgr, binding.viewSticker, binding.viewQuotes).map { it.visibility })
        // Setting currentItem directly stands in for a swipe, so the styling must come from the
        // page-change callback and not only from clicks.
        binding.viewPager.currentItem = 2
        idleUntil()
        assertEquals(accent(activity), binding.tvQuotes.currentTextColor)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(binding.viewBgr, binding.viewSticker, binding.viewQuotes).map { it.visibility })
        // back from the background, the first swipe still restyles the tabs
        controller.pause().stop().restart().start().resume()
        // The assertion fails if the page-change callback stops restyling after the
        // pause-stop-restart-resume round trip.
        binding.viewPager.currentItem = 0
        idleUntil()
        assertEquals(accent(activity), binding.tvBgr.currentTextColor)

        // a background tile fills the canvas background and becomes the active tile
        assertNull(binding.imgBackground.drawable)
        // Tile 2 is the third background. The active flag moves from index 1 to index 2, so only
        // one tile is ever active. The image loads asynchronously, so the test waits for the
        // drawable.
        backgrounds.tile(2).performClick()
        idleUntil("the background") { binding.imgBackground.drawable != null }
        assertEquals(listOf(false, false, true, false), (backgrounds.adapter as DiyAdapter).models().map { it.active })

        // a sticker and a quote land on the canvas; the delete icon removes the current one
        stickers.tile(0).performClick()
        // Quote tile 1 is the second quote. The canvas keeps stickers in the order they were
        // added, sticker first and then quote.
        quotes.tile(1).performClick()
        idleUntil()
        val canvas = binding.stickerView
        assertEquals(2, canvas.stickers.size)
        // corners() is a flat coordinate array, and indices 0 and 1 are read as the x and y of the
        // first corner. stickers[1] is the quote, the last one added and so the current one. A
        // down and an up at that point form a tap on its delete icon, and the count drops from 2
        // to 1.
        val corners = canvas.stickers[1].corners()
        touch(canvas, MotionEvent.ACTION_DOWN, corners[0], corners[1])
        touch(canvas, MotionEvent.ACTION_UP, corners[0], corners[1])
        assertEquals(1, canvas.stickers.size)

        // Save draws the canvas into the shared bitmap, then opens the DIY result
        binding.tvSave.performClick()
        // The capture is asynchronous: right after the click the shared bitmap is still null.
        assertNull(SharedBitmap.bitmap)
        idleUntil("the capture") { SharedBitmap.bitmap != null }
        val bitmap = SharedBitmap.bitmap!!
        // The bitmap matches the rlCapture container's size, so only that layout is captured.
        assertEquals(binding.rlCapture.width to binding.rlCapture.height, bitmap.width to bitmap.height)
        // nextStartedActivity consumes the recorded intent, so it can be read only once.
        assertEquals(ResultDiyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the banner slot is emptied while its flag (banner_home, off until remote config is ready) is off
        assertEquals(0, binding.frBanner.childCount)
        // The back icon finishes the editor.
        binding.imgBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoSheetListsDevicePhotosAndTheChoiceBecomesTheBackground() {
        // Registers the PhotoLibrary provider under the media authority, so the app's image
        // queries reach it.
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        // The photo library serves its images as streams.
        val png = { app.assets.open("background/background_1.png") }
        // Ids 7 and 3 get readable content; the sheet later lists them in this order.
        listOf(7, 3).forEach { shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("$images/$it"), png) }
        val media = Manifest.permission.READ_MEDIA_IMAGES
        /** Answers the activity's latest permission request the way the system does. */
        fun answer(activity: DIYActivity, permission: String, answer: Int) {
            // Exactly one permission, this one, must have been requested.
            assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            // The grant goes on the application first, so later permission checks see it. A denial
            // leaves it ungranted.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(permission)
            // The permission request ran as an activity for result. Replying to its intent with
            // the names and results arrays delivers the answer the way the system's permission
            // screen does.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(answer)))
        }
        // Tile 0 of the background list is the entry that asks for the photo permission.
        fun askFromTileZero(activity: DIYActivity, answer: Int) {
            (activity.pages[0] as DiyBackgroundFragment).binding.rvBackground.tile(0).performClick()
            answer(activity, media, answer)
        }

        // tile 0 asks for the photo permission; a refusal the system won't ask again opens the settings page
        val refused = launch()
        askFromTileZero(refused, PackageManager.PERMISSION_DENIED)
        // A settings intent for this app, with data "package:" plus the package name.
        val settings = shadowOf(refused).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // a grant opens the sheet, expanded, listing the device's photos after the camera tile
        val activity = launch()
        val binding = activity.binding
        val backgrounds = (activity.pages[0] as DiyBackgroundFragment).binding.rvBackground
        // With the activity as owner, ViewModelProvider returns the instance the activity already
        // holds, so its state can be read here.
        val viewModel = ViewModelProvider(activity)[DiyViewModel::class.java]
        askFromTileZero(activity, PackageManager.PERMISSION_GRANTED)
        // Returns null when no fragment with the tag is attached, which is how closing is
        // detected.
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("LibraryPhotoBottomSheet") as LibraryPhotoBottomSheet?
        fun photos() = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for three entries: the camera tile at position 0, then the two registered photos.
        idleUntil("the photo list") { sheet() != null && (photos().adapter as PhotoAdapter).photoPaths.size == 3 }
        assertEquals(listOf("", "$images/7", "$images/3"), (photos().adapter as PhotoAdapter).photoPaths)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet()!!.dialog as BottomSheetDialog).behavior.state)
        // Cancel dismisses the sheet.
        sheet()!!.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        idleUntil("the sheet to close") { sheet() == null }

        // with the permission held, tile 0 opens the sheet at once; a photo tap closes it and sets the background
        backgrounds.tile(0).performClick()
        // Waits for position 1 to be bound, because tile() needs a bound holder.
        idleUntil("the photo list") { sheet() != null && photos().findViewHolderForAdapterPosition(1) != null }
        // The click goes to imgThumb inside the row, not to the row itself.
        photos().tile(1).findViewById<View>(R.id.imgThumb).performClick()
        idleUntil("the picked background") { binding.imgBackground.drawable != null }
        // Choosing the first photo, id 7, records it as the selected image in the ViewModel.
        assertEquals(ImageSelectedModel.Selected("$images/7"), viewModel.selected.value)
        idleUntil("the sheet to close") { sheet() == null }

        // camera tile: a refused request opens nothing; a granted one opens the camera at once
        backgrounds.tile(0).performClick()
        idleUntil("the photo list") { sheet() != null && photos().findViewHolderForAdapterPosition(0) != null }
        // A lambda, so each call finds the view again after the list rebinds.
        val cameraTile = { photos().tile(0).findViewById<View>(R.id.imgThumb) }
        cameraTile().performClick()
        answer(activity, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED)
        // peek does not consume the intent. The check passes when nothing was started or when
        // something other than the camera was started.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action)
        cameraTile().performClick()
        // Clears the background, so the later wait proves the camera shot set it and not the
        // earlier photo.
        binding.imgBackground.setImageDrawable(null)
        answer(activity, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)

        // the shot goes to camera_images/ through the FileProvider and becomes the background
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // Uses the deprecated single-argument overload of getParcelableExtra.
        @Suppress("DEPRECATION") val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("${app.packageName}.fileprovider", output.authority)
        assertEquals("camera_images", output.pathSegments[0])
        // The file that the FileProvider URI maps to under filesDir/camera_images; its directory
        // must already exist before the camera writes.
        val shot = File(app.filesDir, "camera_images/${output.lastPathSegment}")
        assertTrue(shot.parentFile!!.isDirectory)
        // Writes the PNG where the camera would have, then delivers RESULT_OK.
        png().use { input -> shot.outputStream().use { input.copyTo(it) } }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        idleUntil("the shot as background") { binding.imgBackground.drawable != null }
        // The shot's URI is put first in the photo list, and the sheet stays open.
        assertEquals(output.toString(), (viewModel.photos.value as PhotoModel.GetListSuccess).list.first())
        assertNotNull(sheet())

        // with CAMERA held the tile opens the camera without asking; after two requests and the
        // permission gone, a dialog leads to the settings page
        cameraTile().performClick()
        // CAMERA was granted earlier, so the capture intent starts without a new request.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Revokes CAMERA, so the next tap shows the dialog instead of asking again.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        cameraTile().performClick()
        // OK in that dialog opens the app settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // the gallery entry picks a photo the same way
        binding.imgBackground.setImageDrawable(null)
        sheet()!!.requireView().findViewById<View>(R.id.view_gallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picked = Uri.parse("$images/9")
        // Id 9 gets readable content so the picked photo can load.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { png() }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil("the picked photo as background") { binding.imgBackground.drawable != null }
        // The picked URI goes first in the photo list, like the camera shot.
        assertEquals(picked.toString(), (viewModel.photos.value as PhotoModel.GetListSuccess).list.first())
        // The editor stays open through every path.
        assertFalse(activity.isFinishing)
    }
}
