package com.sg.mivonex.camera;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Interface into the camera hardware.
 */
public interface CameraPresenter {

    /**
     * Close the open camera and open the other one (back or front) at the current surface size.
     */
    void switchCamera();

    /**
     * Stop the recording and hand the video file to the host.
     */
    void stopVideoRecording();

    /**
     * Start a recording, or stop the running one and hand its file to the host.
     */
    void toggleVideoRecording();

    /**
     * Open the camera and start its preview on the host's surface of the given size.
     */
    void openCamera(int width, int height);

    /**
     * Restart the preview of the open camera, e.g. after a picture was taken.
     */
    void resumePreview();

    /**
     * @return true if the camera is actively recording a video.
     */
    boolean isRecording();

    /**
     * Handle surface size changes: choose the preview size and configure the camera again.
     */
    void onSurfaceSizeChanged(int width, int height);

    /**
     * Handle pinch-to-zoom (two pointers).
     */
    void handleZoom(MotionEvent event);

    /**
     * Handle a one-finger touch on the preview.
     */
    void handleTouch(MotionEvent event);

    /**
     * Toggle the flash between off and torch, and show its state on the given icon.
     */
    void toggleFlash(AppCompatImageView flashIcon);


    /**
     * Lifecycle hooks to be called from the host's matching callbacks.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
