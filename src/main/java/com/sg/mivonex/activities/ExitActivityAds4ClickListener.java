/*
 * ButterKnife debouncing click listener whose doClick calls ExitActivity.onViewClicked with the
 * clicked view; it holds the binding and activity given to its constructor as final fields.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitActivityAds4ClickListener extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding target;
  final ExitActivity activity;

  ExitActivityAds4ClickListener(ExitActivity_ViewBinding target, ExitActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
