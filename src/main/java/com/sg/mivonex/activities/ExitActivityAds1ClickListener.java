/*
 * Forwards each click that ButterKnife's debouncing base lets through to
 * ExitActivity.onViewClicked with the clicked view; the binding and activity are fixed at
 * construction.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitActivityAds1ClickListener extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding target;
  final ExitActivity activity;

  ExitActivityAds1ClickListener(ExitActivity_ViewBinding target, ExitActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
