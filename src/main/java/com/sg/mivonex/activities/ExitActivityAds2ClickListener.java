/*
 * Hands debounced clicks to the onViewClicked method of its ExitActivity, passing the clicked
 * view; the view binding is stored beside the activity and never replaced.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitActivityAds2ClickListener extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding target;
  final ExitActivity activity;

  ExitActivityAds2ClickListener(ExitActivity_ViewBinding target, ExitActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
