/*
 * Sends each debounced click to ExitActivity.onViewClicked, passing the clicked view unchanged;
 * the activity and binding references are set once, in the constructor.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitActivityPolicyClickListener extends DebouncingOnClickListener {
  final ExitActivity_ViewBinding binding;
  final ExitActivity activity;
  ExitActivityPolicyClickListener(ExitActivity_ViewBinding binding, ExitActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
