/*
 * Passes a play-pause tap to the activity's onViewClicked, alongside cancel and edit; debouncing
 * is static, so one tap briefly blocks taps on every debounced listener.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSlowMoPlayPauseClickListener extends DebouncingOnClickListener {
  final VideoSlowMoActivity_ViewBinding target;
  final VideoSlowMoActivity activity;

  VideoSlowMoPlayPauseClickListener(VideoSlowMoActivity_ViewBinding target, VideoSlowMoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
