/*
 * Hands debounced clicks to the onViewClicked method of its FinalShareVideoActivity, passing along
 * the clicked view; this and the other share-screen listeners all reach that same method.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinalShareFaceBookClickListener extends DebouncingOnClickListener {
  final FinalShareVideoActivity_ViewBinding target;
  final FinalShareVideoActivity activity;

  FinalShareFaceBookClickListener(FinalShareVideoActivity_ViewBinding target,
      FinalShareVideoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
