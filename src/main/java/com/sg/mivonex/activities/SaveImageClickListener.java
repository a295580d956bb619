/*
 * Debounced click listener that passes the clicked view to SaveImageActivity.onViewClicked, so
 * that a single method tells the buttons apart by id; a click arriving right after one just
 * handled is dropped.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveImageClickListener extends DebouncingOnClickListener {
    final SaveImageActivity_ViewBinding viewBinding;
    final SaveImageActivity activity;

    SaveImageClickListener(SaveImageActivity_ViewBinding saveImageActivity_ViewBinding, SaveImageActivity saveImageActivity) {
        this.viewBinding = saveImageActivity_ViewBinding;
        this.activity = saveImageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
