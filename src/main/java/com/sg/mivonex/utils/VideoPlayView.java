/*
 * VideoView that notifies one optional listener each time start or pause is called on it, after
 * the player has acted. UI can then follow playback changes made by code or by a media controller.
 */
package com.sg.mivonex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoPlayView extends VideoView {
    /**
     * Null until set; setting it again replaces the earlier listener, and passing null stops
     * notifications.
     */
    PlayPauseListener listener;

    @Override
    public void pause() {
        super.pause();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void start() {
        super.start();
        if (listener != null) {
            listener.onVideoPlay();
        }
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context) {
        super(context);
    }

    public void setOnPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    public interface PlayPauseListener {
        void onVideoPlay();

        void onVideoPause();
    }
}
