/*
 * Passes a cancel tap to the activity's onViewClicked, also reached from edit and play-pause; one
 * static debounce flag drops further taps on any of them briefly.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSlowMoCancelClickListener extends DebouncingOnClickListener {
  final VideoSlowMoActivity_ViewBinding target;
  final VideoSlowMoActivity activity;

  VideoSlowMoCancelClickListener(VideoSlowMoActivity_ViewBinding target,
      VideoSlowMoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
