/*
 * Timer task that starts recording on the camera screen. On the UI thread it toggles recording
 * through the controller, switches the capture button to the pause icon and hides the timer and
 * speed views.
 */
package com.sg.mivonex.camera;

import android.view.View;

import com.sg.mivonex.R;

import java.util.TimerTask;

class StartRecordingTask extends TimerTask {

    final CameraActivity activity;

    StartRecordingTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on a timer thread, so view changes are posted to the UI thread.
        activity.runOnUiThread(() -> {
            try {
                activity.cameraController.toggleVideoRecording();
                activity.btnCapture.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_pause));
                activity.btnCapture.setEnabled(true);
                activity.ivTime.setVisibility(View.GONE);
                activity.tvSelectedSpeed.setVisibility(View.GONE);
                activity.ivSpeed.setVisibility(View.GONE);
            } catch (Exception e) {
                // Whatever throws, the capture button is enabled again so it does not stay dead,
                // while the other views keep their state.
                e.printStackTrace();
                activity.btnCapture.setEnabled(true);
            }
        });
    }
}
