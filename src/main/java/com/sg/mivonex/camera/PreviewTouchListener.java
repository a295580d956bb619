package com.sg.mivonex.camera;

import android.view.MotionEvent;
import android.view.View;

/**
 * Routes touches on the preview to the controller: two fingers zoom, one finger is a touch.
 */
class PreviewTouchListener implements View.OnTouchListener {
    final CameraActivity activity;

    PreviewTouchListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The controller is read on each touch: the activity creates it after this listener.
        if (event.getPointerCount() > 1) {
            activity.cameraController.handleZoom(event);
        } else {
            activity.cameraController.handleTouch(event);
        }
        return true;
    }
}
