/*
 * Runs once the media player is prepared. Looping is set on that player before the VideoView
 * starts it, so playback repeats from the first pass on.
 */
package startup

import android.media.MediaPlayer
import android.widget.VideoView

/** Plays the intro video in a loop once it is ready. */
class VideoPreparedListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        videoView.start()
    }
}
