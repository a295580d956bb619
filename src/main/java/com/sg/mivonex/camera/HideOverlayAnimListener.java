package com.sg.mivonex.camera;

import android.view.View;
import android.view.animation.Animation;

class HideOverlayAnimListener implements Animation.AnimationListener {

    final CameraActivity activity;

    HideOverlayAnimListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Views are hidden only at the end so they stay visible while the animation plays out. The
     * speed icon returns afterwards.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.rlOverlay.setVisibility(View.GONE);
        activity.rgTime.setVisibility(View.GONE);
        activity.ivSpeed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
