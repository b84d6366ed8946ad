/*
 * A function object the photo adapter calls for its add tile. If the permission is already
 * granted, it goes straight to openCamera. Otherwise a preference counter decides between asking
 * again and showing CameraPermissionDialog with an OpenAppSettings action. A grant from the system
 * dialog comes back through the sheet's onRequestPermissionsResult, matched by
 * REQUEST_CODE_CAMERA.
 */
package photosheet

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.prefs.putPreference
import base.BaseActivity
import dialog.CameraPermissionDialog

/**
 * The camera tile: opens the camera once CAMERA is granted, else asks for it; after two requests
 * that did not end in a grant, a dialog offers the app's settings page instead.
 */
class AddClickHandler(private val sheet: LibraryPhotoBottomSheet) : () -> Unit {
    override fun invoke() {
        val activity = sheet.requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sheet.openCamera()
            return
        }
        val prefs = BaseActivity.preferences(activity)
        val requests = prefs.getInt(KEY_CAMERA_REQUESTS, 0)
        // Example: with a stored count of 0 or 1, the handler stores 1 or 2 and asks again; from 2
        // on, only the dialog shows. The count is written before each request, whatever the answer
        // turns out to be.
        if (requests < 2) {
            putPreference(KEY_CAMERA_REQUESTS, requests + 1, prefs)
            sheet.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        } else {
            CameraPermissionDialog(activity, OpenAppSettings(activity, sheet)).show()
        }
    }

    companion object {
        /** The camera refusal counter the permission screen keeps too. */
        const val KEY_CAMERA_REQUESTS = "REQUEST_PER_CAM"
        const val REQUEST_CODE_CAMERA = 1001
    }
}
