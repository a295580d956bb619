/*
 * Forwards a tap on the slow-motion list's select-all button to the activity's onClick, shared
 * with back and delete, so that handler must tell them apart.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlowMoListSelectAllClickListener extends DebouncingOnClickListener {
  final SlowMoListActivity_ViewBinding binding;
  final SlowMoListActivity activity;
  SlowMoListSelectAllClickListener(SlowMoListActivity_ViewBinding binding, SlowMoListActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
