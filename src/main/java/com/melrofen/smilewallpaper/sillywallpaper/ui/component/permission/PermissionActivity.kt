/*
 * Runs a screen that asks for camera and file-read access and shows the result on two switches.
 * The continue button appears only once both switches are on. onResume re-reads the grant state
 * every time the screen comes back to the foreground. Each request method either shows the system
 * prompt or, once a stored counter reaches two, shows a dialog that opens the app's settings page.
 * onRequestPermissionsResult raises that counter and then runs the same request method again. A
 * native ad from BannerAds is shown once, using either the ad already held at setup or one passed
 * later through a callback.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.BannerAds
import app.ads.AdManager
import app.ads.NativeAd
import base.BaseActivity
import com.ads.qts.admob.AppOpenManager
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import app.binding.PermissionBaseBinding
import dialog.CameraPermissionDialog
import dialog.StoragePermissionDialog
import app.util.hide
import app.util.onClick
import app.util.show
import app.util.NetworkUtils
import app.util.hasMediaPermission
import app.util.hasStoragePermission
import app.prefs.putPreference

class PermissionActivity : BaseActivity<PermissionBaseBinding>() {

    /**
     * These two codes tell the results apart in onRequestPermissionsResult; each routes to its own
     * counter and request method.
     */
    private val fileRequestCode = 10000
    private val cameraRequestCode = 12345
    /**
     * loadNativeAd can run both at setup and from the ad callback, so this flag keeps the ad from
     * being shown into the container more than once.
     */
    private var nativeAdLoaded = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_permission
    }

    override fun setupContent() {
        val nativeOnboardingAd = BannerAds.nativeOnboardingAd
        loadNativeAd(nativeOnboardingAd)
        // The lambda captures the ad held at setup and prefers it when not null; only when it was
        // null is the callback's argument used.
        BannerAds.adCallbackListener = { nativeOnboardingAds ->
            loadNativeAd(nativeOnboardingAd ?: nativeOnboardingAds)
        }
    }

    override fun bindListeners() {
        binding.tvGo.onClick {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("key_tracking_screen_from", "PermissionActivity")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            // Finishing removes this screen from the back stack, so Back from MainActivity does
            // not return here.
            this.finish()
        }
        binding.imvSwitchCamera.onClick {
            requestCameraPermission()
        }
        binding.imvSwitchReadFile.onClick {
            // The camera switch always calls its request method, which only refreshes the switch
            // when access is already granted; the file switch skips the call entirely while it is
            // on.
            if (!binding.imvSwitchReadFile.isActivated) requestFilePermission()
        }
    }

    override fun onResume() {
        super.onResume()
        val isCameraGranted =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        binding.imvSwitchCamera.isActivated = isCameraGranted
        // From Tiramisu on, only the media check decides the switch; below it, both the media and
        // the storage checks must pass.
        val isFileGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //ANDROID TIRAMISU
                hasMediaPermission(this)
            } else hasMediaPermission(this) && hasStoragePermission(this)
        binding.imvSwitchReadFile.isActivated = isFileGranted
        // The continue button stays in place but is hidden until both switches are on
        binding.tvGo.visibility =
            if (!binding.imvSwitchCamera.isActivated || !binding.imvSwitchReadFile.isActivated) View.INVISIBLE
            else View.VISIBLE
    }

    fun requestCameraPermission() {
        val isCameraGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (isCameraGranted) {
            // This branch runs only when access is granted, so the switch is always set on here.
            binding.imvSwitchCamera.isActivated = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // After two refused requests the system no longer shows the dialog, so send the user to settings
            if (preferences().getInt("REQUEST_PER_CAM", 0) < 2) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraRequestCode
                )
            } else {
                CameraPermissionDialog(this) {
                    // The flag is cleared before leaving for the system settings screen, which the
                    // user returns from through a resume.
                    AppOpenManager.getInstance().isAppResumeEnabled = false
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:$packageName")
                    })
                }.show()
            }
        }
    }

    fun requestFilePermission() {
        // Holding either access counts as having file access, so no prompt is shown. The switch
        // turns on only when both checks pass.
        val hasAnyFilePermission = hasMediaPermission(this) || hasStoragePermission(this)
        if (hasAnyFilePermission) {
            binding.imvSwitchReadFile.isActivated = hasMediaPermission(this) && hasStoragePermission(this)
        } else {
            // The counter goes up once per result. The first two attempts (counter 0 and 1) show
            // the system prompt; from 2 on, the dialog is shown instead.
            if (preferences().getInt("REQUEST_PER_FILE", 0) < 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //ANDROID TIRAMISU
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), fileRequestCode
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        fileRequestCode
                    )
                }
            } else {
                StoragePermissionDialog(this) {
                    AppOpenManager.getInstance().isAppResumeEnabled = false
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:$packageName")
                    })
                }.show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // The counter goes up on every result, whether granted or denied. Then the request
            // runs again. Example: first denial, counter 1, prompt again; second denial, counter
            // 2, settings dialog at once; a grant simply turns the switch on.
            putPreference(
                "REQUEST_PER_CAM",
                preferences().getInt("REQUEST_PER_CAM", 0) + 1,
                preferences()
            )
            requestCameraPermission()
        } else if (requestCode == fileRequestCode) {
            putPreference(
                "REQUEST_PER_FILE",
                preferences().getInt("REQUEST_PER_FILE", 0) + 1,
                preferences()
            )
            requestFilePermission()
        }
    }

    fun loadNativeAd(nativeOnboardingAd: NativeAd?) {
        // When offline, the method returns before the flag is set, so a later call can still show
        // the ad.
        if (!NetworkUtils.isConnected(this)) {
            binding.adsShimmer.shimmerNativeLarge.hide()
            return
        }
        if (!nativeAdLoaded) {
            if (nativeOnboardingAd != null) {
                binding.adsShimmer.shimmerNativeLarge.show()
                AdManager.getInstance().showNative(
                    this, nativeOnboardingAd, binding.container, binding.adsShimmer.shimmerNativeLarge
                )
                nativeAdLoaded = true
            } else {
                // With no ad to show, the shimmer placeholder is hidden and the flag stays false,
                // so the callback can still supply an ad.
                binding.adsShimmer.shimmerNativeLarge.hide()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
