package com.sg.mivonex.camera;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;

import java.io.File;

/**
 * Interface between the camera controller and the environment hosting it (e.g., a {@link Activity}).
 */
public interface CameraHost {

    /**
     * Get {@link SurfaceTexture} for the preview.
     *
     * @return texture
     */
    SurfaceTexture getSurfaceTexture();

    /**
     * Apply a new transformation to the preview texture.
     */
    void setTransform(Matrix matrix);

    /**
     * The recording stopped, or could not start.
     */
    void onRecordingStopped();

    /**
     * Show the given flash mode.
     *
     * @param flashMode the flash mode
     */
    void showFlashMode(FlashMode flashMode);

    /**
     * The recording started.
     */
    void onRecordingStarted();


    /**
     * The photo was saved.
     *
     * @param file the saved file.
     */
    void onPhotoSaved(File file);

    /**
     * Returns the directory that new photos and videos are written to.
     */
    File getOutputDirectory();

    void onVideoRecorded(File videoFile);

    /**
     * Tells the host whether the camera has a flash, so it can show or hide the flash button.
     */
    void setFlashAvailable(boolean available);

    /**
     * Gives the camera code an Activity for platform calls that need one.
     */
    Activity getActivity();
}
