/*
 * setupContent reads the file path and the video flag from the intent, then starts either a Glide
 * bitmap load or a looping ExoPlayer. It also requests the native ad and the result interstitial,
 * each gated by a remote-config flag and AdPolicy. For an image, the set button opens
 * SetWallpaperDialog with a SetWallpaperAction bound to this activity; for a video, it writes the
 * path file and launches the system live-wallpaper picker. Only RESULT_OK from that picker opens
 * ResultActivity. The player is released in onDestroy.
 */
package com.melrofen.smilewallpaper.sillywallpaper.ui.component.preview

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ads.AdCallback
import app.ads.AdManager
import app.ads.AppOpenAdManager
import app.ads.BannerAds
import app.ads.NativeAdLoadCallback
import app.ads.PermissionAdCallback
import app.ads.RemoteConfigFlags
import app.binding.VideoPreviewBinding
import app.util.AdPolicy
import app.util.hide
import app.util.onClick
import app.util.show
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.LoadAdError
import com.melrofen.smilewallpaper.sillywallpaper.R
import com.melrofen.smilewallpaper.sillywallpaper.service.VideoWallpaperService
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.result.ResultActivity
import dialog.SetWallpaperDialog

/**
 * Shows the tapped wallpaper: an image is set on the lock screen, the home screen or both; a video
 * plays here and is set as the live wallpaper, then the result screen opens.
 */
class PreviewActivity : BaseActivity<VideoPreviewBinding>() {

    /**
     * Filled only when Glide delivers the image and cleared when Glide releases it, so it stays
     * null for a video or before the load finishes.
     */
    var bitmap: Bitmap? = null
    /**
     * Only a video preview creates a player, and onDestroy releases it.
     */
    var player: ExoPlayer? = null
    /**
     * Empty when the intent has no path_file extra; the image or video load then receives an empty
     * path.
     */
    private var path = ""
    private var isVideo = false

    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val liveWallpaperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any other result code leaves the preview open.
                openActivity(ResultActivity::class.java, null)
                finish()
            }
        }

    override fun getLayoutResId(): Int = R.layout.activity_preview

    override fun setupContent() {
        path = intent.getStringExtra("path_file") ?: ""
        isVideo = intent.getBooleanExtra("mime_file_video", false)
        if (isVideo) playVideo() else showImage()
        loadNativeAd()
        loadResultInterstitial()
    }

    override fun bindListeners() {
        binding.ivBack.onClick { goBack() }
        binding.tvSetLockScreen.onClick {
            // A video skips the dialog and goes straight to the live-wallpaper picker.
            if (isVideo) setLiveWallpaper() else SetWallpaperDialog(this, SetWallpaperAction(this)).show()
        }
    }

    /** Called once SetWallpaperAction has set the image: confirms, then closes the preview. */
    fun finishAfterSet() {
        Toast.makeText(this, getString(R.string.toast_set_susccess), Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showImage() {
        // CustomTarget with no size loads the bitmap at its original size and keeps it in the
        // bitmap field.
        Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
                binding.ivPreview.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // After onLoadCleared Glide may reuse the bitmap, so both the field and the view
                // drop it.
                bitmap = null
                binding.ivPreview.setImageDrawable(placeholder)
            }
        })
    }

    private fun playVideo() {
        binding.ivPreview.hide()
        binding.playerView.show()
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The spinner shows only while buffering; the ready, idle and ended states hide
                // it.
                if (playbackState == Player.STATE_BUFFERING) binding.progressBar.show() else binding.progressBar.hide()
            }
        })
        // Repeats the clip endlessly until the player is released.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.setMediaItem(MediaItem.fromUri(path))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** The live wallpaper and the result screen read the chosen video from the private path file. */
    private fun setLiveWallpaper() {
        // Overwrites the file with the path as UTF-8 bytes; use closes the stream even if write
        // throws.
        openFileOutput("video_live_wallpaper_file_path", MODE_PRIVATE).use { it.write(path.toByteArray()) }
        // The extra preselects VideoWallpaperService in the system picker.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, VideoWallpaperService::class.java))
        liveWallpaperLauncher.launch(intent)
    }

    private fun loadNativeAd() {
        val nativeWallpaperEnabled = try {
            // The flag is read only after remote config is initialized. Before then, or if reading
            // throws, the native ad stays off.
            if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("native_wallpaper") else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (nativeWallpaperEnabled && AdPolicy.isAllowed(this)) {
            val emptyOnFailure = object : AdCallback() {
                // A failed load clears the container, just as a disabled ad does.
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    binding.container.removeAllViews()
                }
            }
            AppOpenAdManager.getInstance().load(this, "YOUR_NATIVE_WALLPAPER_AD_UNIT_ID", NativeAdLoadCallback(AdManager.getInstance(), emptyOnFailure, R.layout.layout_native_app, this, binding.container, binding.shimmerLayout.shimmerLayout))
        } else {
            binding.container.removeAllViews()
        }
    }

    /** The interstitial that the result screen shows once a wallpaper is set. */
    private fun loadResultInterstitial() {
        val interSetLockScreenEnabled = try {
            if (RemoteConfigFlags.initialized) RemoteConfigFlags.remoteConfig.getBoolean("inter_set_lock_screen") else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (interSetLockScreenEnabled && AdPolicy.isAllowed(this) && BannerAds.permissionRewardAd == null) {
            AdManager.getInstance().loadInterstitial(this, "YOUR_INTER_SET_LOCK_SCREEN_AD_UNIT_ID", PermissionAdCallback())
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy and then nulled, so no later call reaches a released
        // player.
        player?.release()
        player = null
        super.onDestroy()
    }
}
