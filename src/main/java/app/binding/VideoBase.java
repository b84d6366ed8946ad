/*
 * Abstract binding base that exposes one video view as a final field set by the constructor, and
 * it tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBase extends ViewDataBinding {

    // views
    @NonNull
    public final VideoView videoView;

    public VideoBase(Object bindingComponent, View view, VideoView videoView) {
        super(bindingComponent, view, 0);
        this.videoView = videoView;
    }
}
