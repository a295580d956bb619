/*
 * Share-screen click forwarder: the binding and activity are fixed at construction, and only the
 * activity is called, receiving the tapped view.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Share-screen click, debounced and handed to the activity's onViewClicked.
 */
class FinalShareInstaGramClickListener extends DebouncingOnClickListener {
  final FinalShareVideoActivity_ViewBinding target;
  final FinalShareVideoActivity activity;

  FinalShareInstaGramClickListener(FinalShareVideoActivity_ViewBinding target,
      FinalShareVideoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
