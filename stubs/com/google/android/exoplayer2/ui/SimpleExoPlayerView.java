// Stand-in for ExoPlayer's old SimpleExoPlayerView (com.google.android.exoplayer2.ui): the served PlayerView under its old name.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
