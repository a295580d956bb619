/*
 * Forwards each click that ButterKnife's debouncing base accepts to
 * ImagePreviewActivity.onViewClicked with the clicked view; the binding and activity are fixed
 * when the listener is built.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewBackClickListener extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewBackClickListener(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
