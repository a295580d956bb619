/*
 * Passes an edit tap to the activity's onViewClicked, shared with cancel and play-pause; the
 * parent's static flag ignores any bound tap until the main thread re-enables it.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSlowMoEditClickListener extends DebouncingOnClickListener {
  final VideoSlowMoActivity_ViewBinding target;
  final VideoSlowMoActivity activity;

  VideoSlowMoEditClickListener(VideoSlowMoActivity_ViewBinding target,
      VideoSlowMoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
