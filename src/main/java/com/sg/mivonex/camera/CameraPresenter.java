package com.sg.mivonex.camera;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Interface into the camera hardware.
 */
public interface CameraPresenter {

    /**
     * Capture lifecycle: start, then pause and resume any number of times, and stopCapture to
     * release the camera.
     */
    void startCapture();
    void pauseCapture();
    void resumeCapture();

    void setPreviewSize(int width, int height);

    /**
     * Stop the camera and release camera resources.
     */
    void stopCapture();

    /**
     * @return true if the camera is actively recording a video.
     */
    boolean isRecording();

    /**
     * Handle view size changes.
     */
    void setViewSize(int width, int height);

    /**
     * Handle tap-to-zoom.
     */
    void onTouchZoom(MotionEvent event);

    /**
     * Handle tap-to-focus.
     */
    void onTouchFocus(MotionEvent event);

    /**
     * Supplies the image view that the presenter updates for the speed setting.
     */
    void bindSpeedView(AppCompatImageView speedView);


    /**
     * Lifecycle hooks to be called from the host's matching callbacks.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
