// Stand-in for the preview seek bar library's ExoPlayer time bar (com.github.rubensousa.previewseekbar): ExoPlayer's DefaultTimeBar that reports its scrubs.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import b.a.a.a.k;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each scrub of the time bar on to its k.a_2 listeners, and each move to the preview loader.
 */
public class PreviewTimeBar extends DefaultTimeBar implements k, TimeBar.OnScrubListener {
    private final List<k.a_2> listeners = new ArrayList<>();
    private k.b_2 previewLoader;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListener(this);
    }

    @Override
    public void a(k.a_2 listener) {
        listeners.add(listener);
    }

    public void setPreviewLoader(k.b_2 loader) {
        previewLoader = loader;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        for (k.a_2 listener : listeners) {
            listener.b(this, (int) position);
        }
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        for (k.a_2 listener : listeners) {
            listener.a(this, (int) position, true);
        }
        if (previewLoader != null) {
            previewLoader.a(position);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        for (k.a_2 listener : listeners) {
            listener.a(this, (int) position);
        }
    }
}
