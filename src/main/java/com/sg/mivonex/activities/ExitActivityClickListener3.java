package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder. A tap that arrives before clicks are re-enabled is ignored.
 */
class ExitActivityClickListener3 extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding binding;
  final ExitActivity activity;
  ExitActivityClickListener3(ExitActivity_ViewBinding binding, ExitActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
