/*
 * Debounced listener that hands each accepted click on a preview view to the activity's shared
 * onViewClicked handler, which tells the views apart itself.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a debounced click on the image preview to onViewClicked.
 */
class ImagePreviewMoreClickListener extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewMoreClickListener(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Nothing is filtered here; the activity decides by view id.
    activity.onViewClicked(view);
  }
}
