/*
 * Debounced forwarder: a click on its preview view reaches ImagePreviewActivity.onViewClicked, and
 * the base class drops repeat taps inside the debounce window.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced preview click to the activity's single click handler.
 */
class ImagePreviewWhatsAppClickListener extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewWhatsAppClickListener(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // doClick runs only for clicks the base class lets through.
    activity.onViewClicked(view);
  }
}
