/*
 * Forwards debounced clicks on its slow-motion screen view to VideoSlowMoActivity.onViewClicked,
 * which several listeners share and which picks the action by view id.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for the slow-motion screen, sent on to onViewClicked.
 */
class VideoSlowMoShareClickListener extends DebouncingOnClickListener {
  final VideoSlowMoActivity_ViewBinding target;
  final VideoSlowMoActivity activity;

  VideoSlowMoShareClickListener(VideoSlowMoActivity_ViewBinding target,
      VideoSlowMoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the debouncing base accepts.
    activity.onViewClicked(view);
  }
}
