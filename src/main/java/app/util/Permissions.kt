/*
 * Permission checks over ContextCompat. hasMediaPermission picks the read permission by SDK level,
 * while hasStoragePermission always asks for both storage permissions whatever the level.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Read access to the device's photos: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
fun hasMediaPermission(context: Context): Boolean =
    isGranted(
        context,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )

/** Both storage permissions, read and write. */
fun hasStoragePermission(context: Context): Boolean =
    isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
        isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * True only for PERMISSION_GRANTED; a denied or never-requested permission gives false.
 */
private fun isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
