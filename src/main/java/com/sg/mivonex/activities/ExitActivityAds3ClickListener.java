/*
 * Forwards each debounced click to ExitActivity.onViewClicked, passing the tapped view so that one
 * handler can serve several buttons.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks to the activity's onViewClicked.
 */
class ExitActivityAds3ClickListener extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding target;
  final ExitActivity activity;

  ExitActivityAds3ClickListener(ExitActivity_ViewBinding target, ExitActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
