/*
 * Debounced click forwarder for SlophiesListActivity: a tap passes its view to the activity's
 * onClick, and a repeat tap before clicks are re-enabled is dropped.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlophiesListClickListener2 extends DebouncingOnClickListener {
  final SlophiesListActivity_ViewBinding binding;
  final SlophiesListActivity activity;
  SlophiesListClickListener2(SlophiesListActivity_ViewBinding binding, SlophiesListActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
