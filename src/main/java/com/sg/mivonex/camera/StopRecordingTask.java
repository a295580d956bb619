/*
 * Timer task that ends the camera controller's video recording and, on the UI thread, restores the
 * capture button's icon and the speed and time indicators.
 */
package com.sg.mivonex.camera;

import android.view.View;

import com.sg.mivonex.R;

import java.util.TimerTask;

class StopRecordingTask extends TimerTask {
    final CameraActivity activity;

    StopRecordingTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on a timer thread, and views may only be touched on the UI thread.
        activity.runOnUiThread(() -> {
            try {
                activity.cameraController.stopVideoRecording();
                activity.btnCapture.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_capture));
                activity.btnCapture.setEnabled(true);
                activity.tvSelectedSpeed.setVisibility(View.VISIBLE);
                activity.ivTime.setVisibility(View.VISIBLE);
                activity.ivSpeed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // If stopping throws, the icon and indicators stay as they were, but the capture
                // button is still re-enabled so the user can tap it again.
                activity.btnCapture.setEnabled(true);
            }
        });
    }
}
