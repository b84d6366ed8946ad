/*
 * Tests the permission screen: its camera and image-read switches follow the granted permissions
 * each time it resumes, Go appears only once both are granted and opens Main, and each switch
 * counts its refusals in preferences. After the second refusal a dialog appears whose OK button
 * opens the app's system settings page. refuse answers the pending request through the
 * activity-result path with an all-denied result. FirstRun.reset runs before and after every test
 * to clear shared ad state.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import app.ads.BannerAds
import base.BaseActivity
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.FirstRun.headline
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import dialog.CameraPermissionDialog
import dialog.StoragePermissionDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The permission switches, the refusal counters and settings dialog, and Go. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    /**
     * The application, whose shadow grants the permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = FirstRun.reset()

    @After
    fun tearDown() = FirstRun.reset()

    @Test
    fun switchesFollowThePermissionsOnEveryResumeAndGoOpensMainWhenBothAreOn() {
        BannerAds.nativeOnboardingAd = FirstRun.ad("Permission ad")
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val binding = controller.get().binding
        assertEquals("Permission ad", headline(binding.container))
        // With no permission granted, both switches are off and Go is INVISIBLE, so it keeps its
        // space in the layout.
        assertEquals(listOf(false, false, View.INVISIBLE), listOf(binding.imvSwitchCamera.isActivated, binding.imvSwitchReadFile.isActivated, binding.tvGo.visibility))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Switches are read again on resume, so granting alone changes nothing until the activity
        // passes through pause and resume.
        controller.pause().resume()
        assertEquals(listOf(true, false, View.INVISIBLE), listOf(binding.imvSwitchCamera.isActivated, binding.imvSwitchReadFile.isActivated, binding.tvGo.visibility))

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        controller.pause().resume()
        assertEquals(listOf(true, true, View.VISIBLE), listOf(binding.imvSwitchCamera.isActivated, binding.imvSwitchReadFile.isActivated, binding.tvGo.visibility))

        binding.tvGo.performClick()
        val main = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The extra names the screen Main was opened from.
        assertEquals("PermissionActivity", main.getStringExtra("key_tracking_screen_from"))
        assertTrue(controller.get().isFinishing)
    }

    /** The system's answer to the pending request: every permission refused. */
    private fun refuse(activity: PermissionActivity, permissions: Array<String>) {
        // Throws if no request is pending, so every round needs a request started by the activity.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { PackageManager.PERMISSION_DENIED }))
    }

    @Test
    fun eachResultCountsAndTwoRefusalsOpenTheSettingsDialog() {
        // The same scenario runs once per switch, each with its permission and its own refusal
        // counter key.
        for ((switch, permission, key) in listOf(
            Triple(R.id.imv_switch_camera, Manifest.permission.CAMERA, "REQUEST_PER_CAM"),
            Triple(R.id.imv_switch_read_file, Manifest.permission.READ_MEDIA_IMAGES, "REQUEST_PER_FILE")
        )) {
            // A fresh activity each round; the preference store is shared, but the two counters
            // use different keys.
            val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
            val prefs = BaseActivity.preferences(activity)
            // One click only: both rounds below answer requests that follow from this single tap.
            activity.findViewById<View>(switch).performClick()
            repeat(2) { refusals ->
                val request = shadowOf(activity).lastRequestedPermission
                assertArrayEquals(arrayOf(permission), request.requestedPermissions)
                // No dialog may be showing before the refusal of a round, whether zero or one
                // refusal came before it.
                assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
                refuse(activity, request.requestedPermissions)
                // The counter reads 1 after the first round and 2 after the second.
                assertEquals(refusals + 1, prefs.getInt(key, 0))
            }

            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The dialog class matches the refused permission.
            val dialogType = if (key == "REQUEST_PER_CAM") CameraPermissionDialog::class.java else StoragePermissionDialog::class.java
            assertEquals(dialogType, dialog.javaClass)
            // Set to true first, so reading false after OK shows that the tap turned it off.
            AppOpenManager.getInstance().isAppResumeEnabled = true
            dialog.findViewById<View>(R.id.tv_ok).performClick()
            assertFalse(AppOpenManager.getInstance().isAppResumeEnabled)
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            // The settings page is the app-details screen addressed by a package: URI for this
            // app.
            assertEquals("package:${app.packageName}", settings.dataString)
            // Dismissed so the next round's check at its start does not find this dialog still
            // showing.
            dialog.dismiss()
        }
    }
}
