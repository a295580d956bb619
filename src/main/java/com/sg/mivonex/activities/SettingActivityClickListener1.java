/*
 * Debounced click forwarder for the settings screen: a tap passes its view to
 * SettingActivity.onViewClicked, and a repeat tap before clicks are re-enabled is dropped.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivityClickListener1 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;
  SettingActivityClickListener1(SettingActivity_ViewBinding binding, SettingActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
