/*
 * Plays a video as a live wallpaper by drawing its frames through OpenGL onto the wallpaper
 * surface, with audio renderers switched off. Each engine reads the video path from a private file
 * in onCreate. When its surface appears, it builds a GLSurfaceView tied to the wallpaper's own
 * SurfaceHolder, picks a GLES3 or GLES2 renderer, and then builds an ExoPlayer linked to that
 * renderer. The player is released when the wallpaper is hidden and rebuilt when it is shown
 * again, and playback begins only once the player reports ready and the renderer has been given
 * the video size.
 */
package com.melrofen.smilewallpaper.sillywallpaper.service

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import graphics.gl.VideoRenderer
import graphics.gl.VideoRendererGles2
import graphics.gl.VideoRendererGles3
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.drm.DrmSessionEventListener

/**
 * Each call to onCreateEngine yields a new engine with its own player, renderer and GL view, so
 * engines share no playback state.
 */
class VideoWallpaperService: WallpaperService() {
    override fun onCreateEngine(): Engine {
        return WallpaperEngine(this)
    }

    /**
     * The player and trackSelector are rebuilt by preparePlayer and nulled by releasePlayer, while
     * glView and renderer are replaced on each onSurfaceCreated.
     */
    inner class WallpaperEngine(context: Context) : Engine() {

        var glView: WallpaperGLSurfaceView? = null
        var player: ExoPlayer? = null
        var trackSelector: DefaultTrackSelector? = null
        var renderer: VideoRenderer? = null
        /**
         * Stays 0 until the first ready callback fills it from the video format.
         */
        var videoHeight = 0
        /**
         * Assigned in onCreate; preparePlayer asserts it non-null, so onCreate must run before any
         * player is built.
         */
        var wallpaperUri: Uri? = null

        init {
            setTouchEventsEnabled(false)
        }

        /**
         * Releasing any existing player first means back-to-back calls, such as onSurfaceCreated
         * followed by onVisibilityChanged(true), leave exactly one live player instead of leaking
         * the first.
         */
        fun preparePlayer() {
            if (player != null)
                releasePlayer()

            val context = this@VideoWallpaperService
            trackSelector = DefaultTrackSelector(context.applicationContext)

            // Builder setup with the track selector, then build
            val builder = ExoPlayer.Builder(context.applicationContext)
            val selector = trackSelector!!
            builder.setTrackSelector(selector)
            player = builder.build()

            // Disable every audio renderer (track type 1)
            val builtPlayer = player!!
            val rendererCount = builtPlayer.rendererCount
            // Each renderer whose type is audio gets marked disabled in the selector parameters,
            // so the wallpaper plays silently; the parameters are reapplied even when that
            // renderer was already disabled.
            for (i in 0 until rendererCount) {
                val currentPlayer = player!!
                if (currentPlayer.getRendererType(i) == 1) {
                    val targetSelector = trackSelector!!
                    val currentSelector = trackSelector!!
                    val params = currentSelector.parameters
                    val paramsBuilder = params.buildUpon()
                    if (!params.getRendererDisabled(i)) {
                        paramsBuilder.setRendererDisabled(i, true)
                    }
                    targetSelector.setParameters(paramsBuilder)
                }
            }
            // 2 = repeat all
            player!!.setRepeatMode(2)

            // Media source set up here is never used
            val applicationContext = context.applicationContext
            val dataSourceFactory = DefaultDataSource.Factory(applicationContext)
            applicationContext.applicationContext
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            val mediaItem = MediaItem.fromUri(wallpaperUri!!)
            checkNotNull(mediaItem.localConfiguration)
            mediaSourceFactory.createMediaSource(mediaItem)
            ArrayList<Any>(1)
            HashSet<Any>(1)
            CopyOnWriteArrayList<Any>()
            DrmSessionEventListener.EventDispatcher()

            // The renderer is null only before the first onSurfaceCreated; in that case the player
            // is still built but nothing is linked to draw its frames.
            if (renderer != null) {
                renderer!!.setPlayer(player!!)
            }

            // prepare only starts loading asynchronously; play is called later from the ready
            // branch of the listener.
            player?.setMediaItem(MediaItem.fromUri(wallpaperUri!!))
            player?.prepare()
            player?.let {
                it.addListener(object: Player.Listener {
                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

                    override fun onCues(cues: CueGroup) {}

                    override fun onPlayerError(error: PlaybackException) {}

                    override fun onPlayerErrorChanged(error: PlaybackException?) {}

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

                    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

                    override fun onVideoSizeChanged(videoSize: VideoSize) {}

                    override fun onIsPlayingChanged(isPlaying: Boolean) {}

                    // On reaching ready, width and height are read from the current video format
                    // and both are non-null-asserted, so media without a video format throws here.
                    // With repeat-all on, each later return to ready sets the size and calls play
                    // again.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        // 3 = ready
                        if (playbackState == 3) {
                            videoHeight = player?.let { current ->
                                current.videoFormat?.height
                            }!!
                            val videoWidth = player?.let { current ->
                                current.videoFormat?.width
                            }!!
                            renderer?.setVideoSize(videoWidth, videoHeight)
                            player!!.play()
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {}

                    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

                    override fun onVolumeChanged(volume: Float) {}

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

                    override fun onRenderedFirstFrame() {}

                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

                    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
                })
            }
        }

        /**
         * stop runs only when playWhenReady is set, but release always runs. Nulling both fields
         * makes the next preparePlayer build fresh instances, and a call with no player does
         * nothing.
         */
        fun releasePlayer() {
            player?.let {
                if (it.playWhenReady) {
                    it.playWhenReady = false
                    it.currentPosition
                    it.stop()
                }
                it.release()
            }
            player = null
            trackSelector = null
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            val path = openFileInput("video_live_wallpaper_file_path").bufferedReader().use { it.readText() }
            wallpaperUri = if (path.contains("android_asset")) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
        }

        /**
         * The non-null assertion relies on onSurfaceCreated having built the renderer before any
         * size change arrives.
         */
        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
            super.onSurfaceChanged(surfaceHolder, format, width, height)
            renderer!!.setSurfaceSize(width, height)
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)

            // The previous view's GL thread is shut down before a replacement is made, so two
            // views never render into the same holder.
            if (glView != null) {
                glView!!.detach()
                glView = null
            }

            val context = this@VideoWallpaperService
            glView = WallpaperGLSurfaceView(context.applicationContext)

            // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the
            // lower, so 0x30002 (3.2) takes the GLES3 branch and 0x20000 (2.0) takes the GLES2
            // branch.
            val reqGlEsVersion = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .deviceConfigurationInfo.reqGlEsVersion

            renderer = when {
                reqGlEsVersion >= 0x30000 -> {
                    glView?.setEGLContextClientVersion(3)
                    VideoRendererGles3(context.applicationContext)
                }
                reqGlEsVersion >= 0x20000 -> {
                    glView?.setEGLContextClientVersion(2)
                    VideoRendererGles2(context.applicationContext)
                }
                else -> {
                    throw RuntimeException("Needs GLESv2 or higher")
                }
            }

            // Keeping the EGL context through the onPause call in onVisibilityChanged lets GL
            // resources survive hiding, where the device allows it.
            glView?.setPreserveEGLContextOnPause(true)
            glView?.setRenderer(renderer)
            glView?.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

            // The initial size comes from the surface frame because onSurfaceChanged may arrive
            // only after the first frames are drawn.
            val frame = surfaceHolder.surfaceFrame
            val width = frame.width()
            val height = frame.height()
            renderer!!.setSurfaceSize(width, height)

            // The player is built last, so the renderer already exists and preparePlayer links the
            // two.
            preparePlayer()
        }

        /**
         * glView is asserted non-null, which holds because onSurfaceCreated always assigns it
         * before this point.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            releasePlayer()
            glView!!.detach()
        }

        /**
         * The renderer check skips any visibility change that arrives before the first surface.
         * When shown, the GL thread resumes before the player is rebuilt; when hidden, the player
         * is released before the GL thread pauses.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            if (renderer != null) {
                if (visible) {
                    glView!!.onResume()
                    preparePlayer()
                } else {
                    releasePlayer()
                    glView!!.onPause()
                }
            }
        }

        /**
         * The view is never added to a window. Overriding getHolder makes it render into the
         * wallpaper's surface, and detach calls onDetachedFromWindow by hand so its GL thread is
         * told to exit, since no window will ever call it.
         */
        inner class WallpaperGLSurfaceView(context: Context?) : GLSurfaceView(context) {
            override fun getHolder(): SurfaceHolder {
                return this@WallpaperEngine.surfaceHolder
            }

            fun detach() {
                onDetachedFromWindow()
            }
        }

    }
}
