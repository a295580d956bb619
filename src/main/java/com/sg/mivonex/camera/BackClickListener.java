package com.sg.mivonex.camera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final CameraActivity_ViewBinding binding;
    final CameraActivity activity;

    BackClickListener(CameraActivity_ViewBinding binding, CameraActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Routing happens in the activity's shared onClick. This class only adds ButterKnife click
     * debouncing.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
