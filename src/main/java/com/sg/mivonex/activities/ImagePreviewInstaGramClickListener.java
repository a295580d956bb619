/*
 * Forwards a click on an image preview view to ImagePreviewActivity.onViewClicked, and drops taps
 * repeated within ButterKnife's debounce window.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Image preview click that reaches onViewClicked once per debounce window.
 */
class ImagePreviewInstaGramClickListener extends DebouncingOnClickListener {
  final ImagePreviewActivity_ViewBinding target;
  final ImagePreviewActivity activity;

  ImagePreviewInstaGramClickListener(ImagePreviewActivity_ViewBinding target,
      ImagePreviewActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is passed on unchanged, so onViewClicked can branch on its id.
    activity.onViewClicked(view);
  }
}
