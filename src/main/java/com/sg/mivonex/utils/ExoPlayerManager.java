package com.sg.mivonex.utils;

import android.net.Uri;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Plays the slow-motion clip in the player view and follows the activity's start, resume, pause
 * and stop. As the time bar's preview loader it moves the clip to the scrubbed position.
 */
public class ExoPlayerManager implements PreviewLoader {
    private final SimpleExoPlayerView playerView;
    private SimpleExoPlayer player;
    private Uri uri;

    /**
     * The time bar is the player view's own; the activity makes this its preview loader.
     */
    public ExoPlayerManager(SimpleExoPlayerView playerView, PreviewTimeBar previewTimeBar) {
        this.playerView = playerView;
    }

    /** Prepares the clip and plays it. */
    public void play(Uri uri) {
        this.uri = uri;
        onStart();
    }

    /** Start: builds and prepares the player again after a stop released it. */
    public void onStart() {
        if (player != null || uri == null) {
            return;
        }
        player = new SimpleExoPlayer.Builder(playerView.getContext()).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Resume. */
    public void onResume() {
        if (player != null) {
            player.play();
        }
    }

    /** Pause. */
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Stop: releases the player. */
    public void onStop() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    /** Seeks to position, in milliseconds. */
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void loadPreview(long position) {
        seekTo((int) position);
    }
}
