package com.sg.mivonex.camera;

import android.view.View;
import android.view.animation.Animation;

class ShowOverlayAnimListener implements Animation.AnimationListener {
    final CameraActivity activity;

    ShowOverlayAnimListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Views are shown at the start so they are visible while the animation plays in. The speed
     * icon is hidden meanwhile.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        activity.rgTime.setVisibility(View.VISIBLE);
        activity.rlOverlay.setVisibility(View.VISIBLE);
        activity.ivSpeed.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
