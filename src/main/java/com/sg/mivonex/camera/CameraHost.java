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
     * Start showing the camera preview.
     */
    void startPreview();

    /**
     * Apply the given recording options.
     *
     * @param orientationFlash recording options
     */
    void setRecordingOptions(FlashMode orientationFlash);

    /**
     * Stop showing the camera preview.
     */
    void stopPreview();


    /**
     * Save the given file.
     *
     * @param file the file to save.
     */
    void saveFile(File file);

    /**
     * Returns the file most recently given to setOutputFile, as kept by the host.
     */
    File getOutputFile();

    void setOutputFile(File outputFile);

    /**
     * Tells the host whether recording is in progress, so it can track that state.
     */
    void setRecording(boolean b);

    /**
     * Gives the camera code an Activity for platform calls that need one.
     */
    Activity getActivity();
}
