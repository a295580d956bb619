/*
 * Sends each debounced click to the onViewClicked method of the MainActivity given at
 * construction, passing the clicked view; the binding passed alongside is also kept in a final
 * field.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityMyVideosClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding viewBinding;
    final MainActivity activity;

    MainActivityMyVideosClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.viewBinding = mainActivity_ViewBinding;
        this.activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
