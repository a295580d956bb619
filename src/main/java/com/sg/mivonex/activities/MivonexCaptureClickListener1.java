package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder, so a repeat tap before clicks are re-enabled is dropped. It calls
 * MivonexCaptureActivity.onViewClicked.
 */
class MivonexCaptureClickListener1 extends DebouncingOnClickListener {
  final MivonexCaptureActivity_ViewBinding binding;
  final MivonexCaptureActivity activity;
  MivonexCaptureClickListener1(MivonexCaptureActivity_ViewBinding binding, MivonexCaptureActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
