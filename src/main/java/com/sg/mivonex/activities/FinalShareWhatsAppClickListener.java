/*
 * ButterKnife debouncing listener whose doClick calls FinalShareVideoActivity.onViewClicked with
 * the clicked view; the view binding and activity passed to the constructor are kept as final
 * fields.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinalShareWhatsAppClickListener extends DebouncingOnClickListener {
  final FinalShareVideoActivity_ViewBinding target;
  final FinalShareVideoActivity activity;

  FinalShareWhatsAppClickListener(FinalShareVideoActivity_ViewBinding target,
      FinalShareVideoActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
