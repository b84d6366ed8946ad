/*
 * Shows the bitmap held in SharedBitmap and offers three actions: return to MainActivity, open
 * SetWallpaperDialog with a WallpaperOptionHandler, or save the image. Saving first writes a PNG
 * into the app's external files folder. It then copies that file into the shared Pictures
 * collection through MediaStore and deletes the temporary file. Outcome toasts are posted to the
 * main looper one second later, and finishAfterDelay lets the handler close the screen once a
 * wallpaper is set.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import base.BaseActivity
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainActivity
import app.binding.PreviewBase
import dialog.SetWallpaperDialog
import app.util.ViewUtils.setClickListener
import shared.SharedBitmap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class ResultDiyActivity : BaseActivity<PreviewBase>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_result_diy
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving by back press drops the shared image; the back icon below leaves it in place.
        SharedBitmap.bitmap = null

    }
    override fun setupContent() {
        val bitmap = SharedBitmap.bitmap
        // A null bitmap leaves the preview empty.
        binding.ivPreview.setImageBitmap(bitmap)
    }

    override fun bindListeners() {
        setClickListener(binding.imgBack) {
            val i = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, a MainActivity already in the task is brought forward and the
            // activities above it, this one included, are finished.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        setClickListener(binding.tvSetWallpaper){
            SetWallpaperDialog(this, WallpaperOptionHandler(this)).show()
        }
        setClickListener(binding.tvDownload){
            val bitmap = SharedBitmap.bitmap
            if (bitmap != null) {
                val filename = "Silly_Wallpaper_" + System.currentTimeMillis()
                // Thư mục lưu trữ ảnh
                val imageFile = File(
                    getExternalFilesDir("SillyWallpaper4k"),
                    filename + ".png"
                )
                var output: FileOutputStream? = null
                var imagePath: File? = null
                try {
                    output = FileOutputStream(imageFile)
                    output.use {
                        // PNG is lossless, so the quality value 70 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 70, it)
                        it.flush()
                    }
                    // Set only after the write completed; after an IOException it stays null, and
                    // the gallery copy is skipped with no toast.
                    imagePath = imageFile
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (imagePath != null) {
                    val results: File = imagePath
                    // The gallery title takes a fresh timestamp, so it may differ from the
                    // temporary file name by a few milliseconds.
                    saveImageToGallery(results.path, "Silly_Wallpaper_" + System.currentTimeMillis())
                }
            }
        }
    }

    private fun saveImageToGallery(imagePath: String, title: String) {
        val resolver = contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$title.png")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // RELATIVE_PATH places the entry under Pictures in shared storage.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

        try {
            val uri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                Log.e("DevLog", "saveImageToGallery: Không thể lưu ảnh")
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(
                        this,
                        resources.getString(R.string.toast_download_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }, 1000)
                return
            }
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(File(imagePath)).use { inputStream ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the copy in 8 KiB chunks.
                    while ((inputStream.read(buffer).also { bytesRead = it }) >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
                // The temporary file is removed only after a complete copy; on an exception it
                // stays in the app folder.
                File(imagePath).delete()

                Log.e("DevLog", "saveImageToGallery: lưu ảnh thanh cong")
            }
            Handler(Looper.getMainLooper()).postDelayed({
                Toast.makeText(
                    this,
                    resources.getString(R.string.toast_download_success),
                    Toast.LENGTH_SHORT
                ).show()
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).postDelayed({
                Toast.makeText(
                    this,
                    resources.getString(R.string.toast_download_error),
                    Toast.LENGTH_SHORT
                ).show()
            }, 1000)

            Log.e("DevLog", "saveImageToGallery: Đã xảy ra lỗi khi lưu ảnh " + e.message)
        }
    }
    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Posts a FinishRunnable one second later; it shows the success toast and then finishes
         * the activity.
         */
        fun finishAfterDelay(activity: ResultDiyActivity) {
            Handler(Looper.getMainLooper()).postDelayed(FinishRunnable(activity), 1000)
        }
    }
}
