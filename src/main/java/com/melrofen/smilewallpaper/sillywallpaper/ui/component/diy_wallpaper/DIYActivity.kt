/*
 * Lets the user compose a wallpaper from a background image, stickers and quotes, then hands a
 * snapshot of it to the result screen. setupContent fills a three-page pager and registers its
 * page callback; statusViewpager restyles the tabs and moves the pager, reached both from tab taps
 * and from that callback. The background arrives through the content picker, the photo sheet or
 * the view model's selected flow. Saving hides the sticker handles, captures rlCapture into
 * SharedBitmap and opens ResultDiyActivity; onResume shows the handles again.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import app.diy.StickerPagerAdapter
import app.ads.BannerAds
import app.ads.RemoteConfigFlags
import base.BaseActivity
import app.binding.ActivityDiyBinding as DiyBinding
import app.ui.diy.DiyBackgroundFragment
import app.ui.diy.DiyQuoteFragment
import app.ui.diy.StickerFragment
import photosheet.LibraryPhotoBottomSheet
import app.util.ViewUtils

import com.bumptech.glide.Glide
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.result.ResultDiyActivity
import shared.SharedBitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DIYActivity : BaseActivity<DiyBinding>(){

    /**
     * Its selected flow, collected in observerData, sets the background.
     */
    private val viewModel : DiyViewModel by viewModels()

    var photoSheet: LibraryPhotoBottomSheet? = null

    /**
     * When true, the next onPageSelected is ignored once and the flag is cleared. onResume sets
     * it while the pager has not been laid out, so the selection that its first layout reports
     * neither restyles the tabs nor changes currentPage.
     */
    private var skipPageChange = false

    /**
     * Changed only by the page callback when it is not skipping; setupContent styles the tabs from
     * it.
     */
    private var currentPage = INITIAL_PAGE;

    companion object{
        const val INITIAL_PAGE = 0;
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_diy
    }

    /**
     * A null uri, as when the picker is cancelled, does nothing. Otherwise the content is copied
     * into a new cache file named by the current time in milliseconds with a .png suffix, whatever
     * the real format, and the background is loaded from that file.
     */
    @SuppressLint("NewApi")
    private val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                try {
                    val inputStream: InputStream? = contentResolver.openInputStream(uri)
                    val file = File(cacheDir, "${System.currentTimeMillis()}.png")
                    val outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024 * 4)
                    var bytesRead: Int
                    // Reads 4096 bytes at a time until read returns -1; only bytesRead bytes are
                    // written, so a 9192-byte image is copied as 4096, 4096 and 1000.
                    while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    outputStream.close()
                    inputStream!!.close()
                    Glide.with(this).load(file.absolutePath).into(getBinding().imgBackground)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Asks for photo access; a grant opens the photo sheet, and a refusal the system will no longer
     * ask about sends the user to the app's settings page.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
            if (granted) {
                openPhotoSheet()
            } else if (!shouldShowRequestPermissionRationale(permission)) {
                AppSettingsIntentLauncher(this)()
            }
        }

    override fun onResume() {
        super.onResume()
        // Restores the handles the save handler hides before capturing, so they come back after
        // the result screen.
        getBinding().stickerView.setBorder(true)
        getBinding().stickerView.setShowIcons(true)
        skipPageChange = !getBinding().viewPager.isLaidOut
        Log.e("DiyDebug", "onResume: ")
    }

    override fun setupContent() {
        val binding = getBinding()

        // Configure ViewPager2 Adapter
        val fragmentAdapter = StickerPagerAdapter( supportFragmentManager, lifecycle ).apply {

            fragments.apply {
                add( DiyBackgroundFragment() )
                add( StickerFragment() )
                add( DiyQuoteFragment() )
            }
        }

        binding.viewPager.apply {
            // With three pages, a limit of 3 keeps every fragment alive across tab switches.
            offscreenPageLimit = 3;
            adapter = fragmentAdapter
            // Set before the callback is registered, so this selection never reaches
            // onPageSelected.
            currentItem = 0;
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // When a tab tap changes the page and no skip is pending, this runs statusViewpager a
            // second time with the same position.
            override fun onPageSelected(position: Int) {
                Log.e("DiyDebug","onPageSelected: 1")
                if (skipPageChange) {
                    skipPageChange = false; // Reset flag
                } else {
                    statusViewpager(position); // Update UI
                    currentPage = position; // Update currentPage
                }
            }
        })
        Log.e("DiyDebug","initViews : 2")

        // Needed because the currentItem assignment came before the callback existed, so nothing
        // has styled the tabs yet.
        statusViewpager(currentPage)
        val frBanner = getBinding().frBanner
        BannerAds.loadBanner(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            frBanner,
            RemoteConfigFlags.isBannerHomeEnabled()
        )
    }

    override fun observerData() {

        lifecycleScope.launch {
            // Collection starts once the activity is created and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.selected.collect(ImageSelectedCollector(this@DIYActivity))
                }
            }
        }

    }

    override fun bindListeners() {
        ViewUtils.setClickListener(getBinding().imgBack) {
            onBackPressed()
        }

        ViewUtils.setClickListener(getBinding().lnBgr) {
            statusViewpager(0)
        }

        ViewUtils.setClickListener(getBinding().lnSticker) {
            statusViewpager(1)
        }

        ViewUtils.setClickListener(getBinding().lnQuotes) {
            statusViewpager(2)
        }

        // The 200 ms wait gives the sticker view time to redraw without border and icons before
        // rlCapture is captured; the bitmap goes through SharedBitmap, not the intent.
        ViewUtils.setClickListener(getBinding().tvSave) {
            getBinding().stickerView.setBorder(false)
            getBinding().stickerView.setShowIcons(false)

            Handler(Looper.getMainLooper()).postDelayed({
                SharedBitmap.bitmap = getBinding().rlCapture.drawToBitmap()
                openActivity(ResultDiyActivity::class.java, null)
            }, 200)
        }

    }

    fun loadAssetDrawable(fileName: String): Drawable? {
        val assetManager: AssetManager = assets
        var inputStream: InputStream? = null
        try {
            inputStream = assetManager.open(fileName.replace("file:///android_asset/",""))
            return inputStream.use { Drawable.createFromStream(it, null) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
    fun openPhotoSheet(){
        // Runs on the IO dispatcher and is not awaited, so the sheet is shown while the check is
        // still going.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.checkReadImagePermission(this@DIYActivity)
        }
        photoSheet = LibraryPhotoBottomSheet().apply {
            arguments = Bundle(0)
        }
        // The sheet was just built, so isAdded is false and show always runs.
        if (!photoSheet!!.isAdded || photoSheet?.isVisible == false) {
            photoSheet?.show(supportFragmentManager, "LibraryPhotoBottomSheet")
        }
        // Assigned after show, which only commits the fragment transaction asynchronously, so it
        // is in place before a pick can be reported. The copy matches pickImageLauncher's.
        photoSheet?.onPhotoSelected = { uri ->
            try {
                val file = File(cacheDir, "${System.currentTimeMillis()}.png")
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024 * 4)
                var bytesRead: Int
                while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
                outputStream.close()
                inputStream!!.close()
                Glide.with(this).load(file.absolutePath).into(getBinding().imgBackground)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Styles the tab at position as active and the other two as inactive, then moves the pager
     * there; positions outside 0 to 2 change nothing.
     */
    fun statusViewpager(position: Int){
        Log.e("DiyDebug","statusViewpager: $position")
        when(position){
            0 -> {
                getBinding().tvBgr.setTextColor(ContextCompat.getColor(this, R.color.color_ED7D31))
                ViewUtils.show(getBinding().viewBgr)
                getBinding().lnBgr.setBackgroundResource(R.drawable.border_diy_active_left)

                getBinding().tvSticker.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewSticker)
                getBinding().lnSticker.setBackgroundColor(Color.parseColor("#FFFFFF"))

                getBinding().tvQuotes.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewQuotes)
                getBinding().lnQuotes.setBackgroundColor(Color.parseColor("#FFFFFF"))

                // When this changes the page, onPageSelected calls back here with the same
                // position, whose setCurrentItem targets the page already selected.
                getBinding().viewPager.setCurrentItem(0);

            }

            1 -> {
                getBinding().tvSticker.setTextColor(ContextCompat.getColor(this, R.color.color_ED7D31))
                ViewUtils.show(getBinding().viewSticker)
                getBinding().lnSticker.setBackgroundColor(Color.parseColor("#1AED7D31"))

                getBinding().tvBgr.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewBgr)
                getBinding().lnBgr.setBackgroundColor(Color.parseColor("#FFFFFF"))

                getBinding().tvQuotes.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewQuotes)
                getBinding().lnQuotes.setBackgroundColor(Color.parseColor("#FFFFFF"))

                getBinding().viewPager.setCurrentItem(1);

            }

            2 -> {

                getBinding().tvQuotes.setTextColor(ContextCompat.getColor(this, R.color.color_ED7D31))
                ViewUtils.show(getBinding().viewQuotes)
                getBinding().lnQuotes.setBackgroundResource(R.drawable.border_diy_active_right)

                getBinding().tvSticker.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewSticker)
                getBinding().lnSticker.setBackgroundColor(Color.parseColor("#FFFFFF"))

                getBinding().tvBgr.setTextColor(ContextCompat.getColor(this, R.color.color_343944))
                ViewUtils.hide(getBinding().viewBgr)
                getBinding().lnBgr.setBackgroundColor(Color.parseColor("#FFFFFF"))

                getBinding().viewPager.setCurrentItem(2);

            }
        }
    }

}
