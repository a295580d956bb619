/*
 * Passes a share-screen click to FinalShareVideoActivity.onViewClicked with the tapped view; the
 * debouncing base class drops further clicks until this one has been handed on.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Share-screen click that reaches onViewClicked only once per debounce window.
 */
class FinalShareHomeClickListener extends DebouncingOnClickListener {
  final FinalShareVideoActivity_ViewBinding target;
  final FinalShareVideoActivity activity;

  FinalShareHomeClickListener(FinalShareVideoActivity_ViewBinding target,
      FinalShareVideoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
