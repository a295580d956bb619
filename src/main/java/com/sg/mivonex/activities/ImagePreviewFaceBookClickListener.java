/*
 * Sends a debounced click from the image preview screen to ImagePreviewActivity.onViewClicked,
 * passing the tapped view along.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced image preview click, passed on together with the tapped view.
 */
class ImagePreviewFaceBookClickListener extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewFaceBookClickListener(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
