package com.melrofen.smilewallpaper.sillywallpaper.service

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import gl.VideoRenderer
import gl.VideoRendererGles2
import gl.VideoRendererGles3
import j2.k_2
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import o2.j_2
import p1.a0_2
import p1.g0_2
import p1.h0_2
import p1.l0_2
import p1.s_2
import p1.v_2
import p1.y_2
import p1.z_2
import r1.b_2
import w1.c0_2
import w1.m_2
import w1.n_2

class VideoWallpaperService: WallpaperService() {
    override fun onCreateEngine(): Engine {
        return WallpaperEngine(this)
    }

    inner class WallpaperEngine(context: Context) : Engine() {

        var glView: WallpaperGLSurfaceView? = null
        var player: c0_2? = null
        var trackSelector: k_2? = null
        var renderer: VideoRenderer? = null
        var videoHeight = 0
        var wallpaperUri: Uri? = null

        init {
            setTouchEventsEnabled(false)
        }

        fun preparePlayer() {
            // Any existing player is released first, so only one player is alive at a time.
            if (player != null)
                releasePlayer()

            val context = this@VideoWallpaperService
            trackSelector = k_2(context.applicationContext)

            // Builder setup with the track selector, then build
            val builder = m_2.b_2(context.applicationContext)
            val selector = trackSelector!!
            s1.a_2.e(!builder.t)
            builder.e = n_2(selector)
            s1.a_2.e(!builder.t)
            builder.t = true
            player = c0_2(builder)
            player!!.X()

            // Disable every audio renderer (track type 1)
            val builtPlayer = player!!
            builtPlayer.f0()
            val rendererCount = builtPlayer.g.size
            for (i in 0 until rendererCount) {
                val currentPlayer = player!!
                currentPlayer.f0()
                if (currentPlayer.g[i].trackType == 1) {
                    val targetSelector = trackSelector!!
                    val currentSelector = trackSelector!!
                    // Parameters are read under the selector's lock and re-read on every pass, so
                    // a second audio renderer keeps the earlier disable. For example, renderers
                    // [video, audio, audio] end with indices 1 and 2 disabled.
                    val params = synchronized(currentSelector.c) { currentSelector.g }
                    val paramsBuilder = k_2.d_2.a_2(params)
                    val disabledRenderers = paramsBuilder.S
                    if (!disabledRenderers.get(i)) {
                        disabledRenderers.put(i, true)
                    }
                    targetSelector.p(k_2.d_2(paramsBuilder))
                }
            }
            // 2 = repeat all
            player!!.setRepeatMode(2)

            // Media source set up here is never used
            val applicationContext = context.applicationContext
            u1.k_2.a_2()
            applicationContext.applicationContext
            j_2()
            val mediaSourceFactory = b2.f_2()
            val mediaItem = s_2.a(wallpaperUri!!)
            checkNotNull(mediaItem.b)
            mediaSourceFactory.a(mediaItem)
            ArrayList<Any>(1)
            HashSet<Any>(1)
            CopyOnWriteArrayList<Any>()
            b2.n_2.a_2()

            if (renderer != null) {
                renderer!!.setPlayer(player!!)
            }

            player?.D(s_2.a(wallpaperUri!!))
            player?.a()
            player?.let {
                it.l.a(object: a0_2.c_2{
                    override fun A(mediaItem: s_2?, reason: Int) {}

                    override fun q(cues: b_2) {}

                    override fun Z(error: y_2) {}

                    override fun l(error: y_2) {}

                    override fun L(timeline: g0_2) {}

                    override fun O(repeat: Int, enabled: Boolean) {}

                    override fun a(cues: l0_2) {}

                    override fun c0(enabled: Boolean) {}

                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        // 3 = ready
                        if (playbackState == 3) {
                            // The `!!` throws if the player has no video format when it reaches
                            // the ready state.
                            videoHeight = player?.let { current ->
                                current.f0()
                                current.O?.s
                            }!!
                            val videoWidth = player?.let { current ->
                                current.f0()
                                current.O?.r
                            }!!
                            renderer?.setVideoSize(videoWidth, videoHeight)
                            player!!.play()
                        }
                    }

                    override fun C(state: Int) {}

                    override fun p(videoSize: v_2) {}

                    override fun P(volume: Float) {}

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                    override fun x(commands: a0_2.a_2) {}

                    override fun onRenderedFirstFrame() {}

                    override fun b0(tracks: z_2) {}

                    override fun y(parameters: h0_2) {}
                })
            }
        }

        fun releasePlayer() {
            player?.let {
                if (it.playWhenReady) {
                    it.V(false)
                    it.currentPosition
                    it.Y()
                }
                it.R()
            }
            // Clearing both fields lets preparePlayer build a fresh selector and player the next
            // time.
            player = null
            trackSelector = null
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            // Throws FileNotFoundException if the path file was never written. Asset paths are
            // kept as URIs and everything else is treated as a file path.
            val path = openFileInput("video_live_wallpaper_file_path").bufferedReader().readText()
            wallpaperUri = if (path.contains("android_asset")) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
            super.onSurfaceChanged(surfaceHolder, format, width, height)
            // onSurfaceCreated always runs first and assigns the renderer.
            renderer!!.setSurfaceSize(width, height)
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)

            // A view left from an earlier surface is stopped before being replaced, so only one GL
            // thread renders into the holder.
            if (glView != null) {
                glView!!.detach()
                glView = null
            }

            val context = this@VideoWallpaperService
            glView = WallpaperGLSurfaceView(context.applicationContext)

            val reqGlEsVersion = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .deviceConfigurationInfo.reqGlEsVersion

            renderer = when {
                // reqGlEsVersion holds the major version in the upper 16 bits, so 0x30000 is GLES
                // 3.0 and 0x20000 is GLES 2.0.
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

            // Keeps the EGL context across visibility changes so GL state survives onPause and
            // onResume.
            glView?.setPreserveEGLContextOnPause(true)
            glView?.setRenderer(renderer)
            glView?.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

            val frame = surfaceHolder.surfaceFrame
            val width = frame.width()
            val height = frame.height()
            renderer!!.setSurfaceSize(width, height)

            // Runs after the renderer is assigned, so preparePlayer hands the new player to it.
            preparePlayer()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The player is released before the GL thread stops.
            releasePlayer()
            glView!!.detach()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // A null renderer means no surface has been created yet, so there is nothing to resume
            // or pause.
            if (renderer != null) {
                // Showing resumes GL and then builds a new player. Hiding releases the player
                // before GL pauses.
                if (visible) {
                    glView!!.onResume()
                    preparePlayer()
                } else {
                    releasePlayer()
                    glView!!.onPause()
                }
            }
        }

        inner class WallpaperGLSurfaceView(context: Context?) : GLSurfaceView(context) {
            override fun getHolder(): SurfaceHolder {
                // The view is never attached to a window, so GL draws into the wallpaper engine's
                // surface holder instead of a surface of its own.
                return this@WallpaperEngine.surfaceHolder
            }

            fun detach() {
                // With no window, nothing else triggers the detach path, so this is called by hand
                // to stop the view's GL thread.
                onDetachedFromWindow()
            }
        }

    }
}
