package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a debounced click on the image preview to onViewClicked.
 */
class ImagePreviewClickListener5 extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewClickListener5(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
