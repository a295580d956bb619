/*
 * Passes every click accepted by ButterKnife's debouncing base to MainActivity.onViewClicked with
 * the clicked view; the constructor calls the base constructor, then stores the binding and
 * activity.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityCameraClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  MainActivityCameraClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
