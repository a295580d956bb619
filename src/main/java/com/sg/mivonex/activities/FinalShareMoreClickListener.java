/*
 * Binds one share-screen button to FinalShareVideoActivity.onViewClicked; the binding is kept in a
 * field, but only the activity is called.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a debounced click on the share screen to onViewClicked.
 */
class FinalShareMoreClickListener extends DebouncingOnClickListener {
  final FinalShareVideoActivity_ViewBinding target;
  final FinalShareVideoActivity activity;

  FinalShareMoreClickListener(FinalShareVideoActivity_ViewBinding target,
      FinalShareVideoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
