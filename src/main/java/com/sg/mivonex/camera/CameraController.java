/*
 * Drives the legacy android.hardware.Camera for one host. It opens camera 0 or 1 and picks a
 * preview size. It then sets orientation, a scale matrix, focus, flash and picture size, and
 * starts the preview on the host's texture. Video goes through a MediaRecorder prepared on an
 * AsyncTask worker. Photos are written on a HandlerThread, and the result reaches the host through
 * CaptureHandler. onResume creates that handler and thread, so it must precede photo capture;
 * onPause tears them down. The compute methods write displayDegrees and isDisplayLandscape, which
 * configureCamera reads right after.
 */
package com.sg.mivonex.camera;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatImageView;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraController implements CameraPresenter, Camera.PictureCallback, Camera.AutoFocusCallback {

    private static final String TAG = "CameraController";


    /**
     * Created by startBackgroundThread and cleared by stopBackgroundThread; photo writes run on
     * it.
     */
    private HandlerThread backgroundThread;

    private Handler backgroundHandler;

    /**
     * Only toggleFlash changes it, switching between NONE and ALWAYS; applyFlashMode turns on the
     * torch for ALWAYS and turns flash off for any other value.
     */
    private FlashMode flashMode;

    private Camera camera;

    /**
     * Surface size is kept from openCamera or onSurfaceSizeChanged and is read by the scaling step
     * in configureCamera.
     */
    private int surfaceWidth;

    private CaptureHandler captureHandler;

    private int surfaceHeight;

    /**
     * Filled from the camera's supported sizes in openCamera; chooseOptimalPreviewSize picks from
     * this list.
     */
    private List<Camera.Size> previewSizes;

    /**
     * Read by configureCamera and prepareVideoRecorder, so chooseOptimalPreviewSize must have run
     * first.
     */
    private Camera.Size previewSize;

    private CameraHost host;

    private File videoFile;

    /**
     * Set true only after mediaRecorder.start succeeds; releaseMediaRecorder clears it.
     */
    private boolean recording;

    private MediaRecorder mediaRecorder;

    /**
     * True selects camera id 0 and false id 1, in every place that opens or queries a camera.
     */
    private volatile boolean useBackCamera = true;

    private volatile boolean previewing = false;

    private volatile boolean initialized = true;

    /**
     * Finger spread from the previous zoom event. It starts at 0, so the first pinch event zooms
     * in one step.
     */
    float zoomDistance = 0;

    /**
     * Written as a side effect of computeCameraRotation and computeDisplayOrientation, with
     * different mappings in each.
     */
    int displayDegrees = 0;

    boolean isDisplayLandscape = true;

    /**
     * Counts consecutive failed opens; a successful open resets it.
     */
    private int openRetryCount = 0;

    public CameraController(CameraHost host) {
        this.host = host;
        this.flashMode = FlashMode.NONE;
    }

    /**
     * Chooses the optimal preview size
     */
    private void chooseOptimalPreviewSize() {
        // swappedDimensions becomes true when the sensor is rotated a quarter turn against the
        // display. Example: ROTATION_0 with a back sensor at 90.
        int displayRotation = MediaUtils.getDisplayRotation(host.getActivity());
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(
                useBackCamera ? 0 : 1, info);

        boolean swappedDimensions = false;
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if ((info.orientation == 90 || info.orientation == 270)) {
                    swappedDimensions = true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                // noinspection ConstantConditions
                if ((info.orientation == 0 || info.orientation == 180)) {
                    swappedDimensions = true;
                }
                break;
            default:
                Log.e(TAG, "Display rotation is invalid: " + displayRotation);
        }
        Point displaySize = new Point();
        host.getActivity().getWindowManager().getDefaultDisplay().getSize(displaySize);
        int maxPreviewWidth = displaySize.x;
        int maxPreviewHeight = displaySize.y;

        // In both cases the display's long side ends up as maxPreviewHeight. Example: a 1080x2280
        // portrait display swapped gives 1080x2280, and a 2280x1080 landscape display unswapped
        // gives the same. The caps then make it 1080x1920.
        if (!swappedDimensions) {
            maxPreviewWidth = displaySize.y;
            maxPreviewHeight = displaySize.x;
        }

        // Check if preview sizes are bigger than max texture width / height
        if (maxPreviewHeight > 1920) {
            maxPreviewHeight = 1920;
        }
        if (maxPreviewWidth > 1080) {
            maxPreviewWidth = 1080;
        }

        // Calculate optimized preview sizes
        previewSize = MediaUtils.getOptimalPreviewSize(
                previewSizes,
                maxPreviewHeight, maxPreviewWidth);
    }

    /**
     * Prepares the media recorder for recording
     *
     * @return true if video recorder is prepared, false otherwise
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private boolean prepareVideoRecorder() {

        if (camera == null)
            return false;

        Camera.Parameters cameraParameters = null;
        try {
            cameraParameters = camera.getParameters();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        CamcorderProfile profile = null;

        // Previews 800 wide or less use the one-argument get with 0 or 1 and set the vendor key
        // cam_mode; wider ones use QUALITY_HIGH for the chosen camera. Either profile then has its
        // frame size overwritten with the preview size.
        if (previewSize.width <= 800) {
            profile = CamcorderProfile.get(useBackCamera ? 0 : 1);
            cameraParameters.set("cam_mode", 1);
        } else {
            profile = CamcorderProfile.get(useBackCamera ? 0 : 1, CamcorderProfile.QUALITY_HIGH);
        }
        profile.videoFrameWidth = previewSize.width;
        profile.videoFrameHeight = previewSize.height;
        profile.videoCodec = MediaRecorder.VideoEncoder.DEFAULT;
        cameraParameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        try {
            camera.setParameters(cameraParameters);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        try {
            camera.setPreviewTexture(host.getSurfaceTexture());
        } catch (IOException ex) {
            Log.e(TAG, "Surface texture is unavailable or unsuitable" + ex.getMessage());
            return false;
        }
        try {
            // Order matters for MediaRecorder: stopPreview and unlock free the camera for
            // setCamera, and both sources are set before setProfile. The output file is set before
            // prepare.
            mediaRecorder = new MediaRecorder();
            camera.stopPreview();
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            mediaRecorder.setProfile(profile);
            // Named by the current time in milliseconds inside the host's output directory.
            videoFile = new File(host.getOutputDirectory(), System.currentTimeMillis() + ".mp4");
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The hint follows the display rotation, not the sensor orientation. This call also
            // overwrites displayDegrees and isDisplayLandscape.
            int rotation = computeCameraRotation(cameraInfo);
            mediaRecorder.setOrientationHint(rotation);
            mediaRecorder.prepare();
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.e(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "IOException preparing MediaRecorder: " + ex.getMessage());
            releaseMediaRecorder();
            return false;
        }
    }

    /**
     * Releases the camera resources
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Releases the Media recorder resources
     */
    private void releaseMediaRecorder() {
        // No-op without a recorder. Otherwise reset precedes release, and the camera is locked
        // back for app use before the host is told that the recording stopped. If any step throws,
        // recording is still cleared.
        try {
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
                recording = false;
                // This runs on the calling thread, which is the AsyncTask worker when preparation
                // fails.
                host.onRecordingStopped();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            recording = false;
        }
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        // Guarded so repeated onResume calls keep a single thread.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CameraBackground");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        Log.d(TAG, "[stopBackgroundThread]");
        if (backgroundThread != null) {
            // Above API 18, quitSafely lets photo saves already queued finish. join then waits for
            // them before the fields are cleared.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundThread.quitSafely();
            } else {
                backgroundThread.quit();
            }
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void toggleVideoRecording() {
        Log.d(TAG, "[startVideoRecording]");
        if (camera == null)
            return;
        // Stopping tells the host onRecordingStopped, from releaseMediaRecorder, before
        // onVideoRecorded. Starting is asynchronous, and the outcome arrives in
        // PrepareRecordingTask.onPostExecute.
        if (recording) {
            releaseMediaRecorder();
            host.onVideoRecorded(videoFile);
        } else {
            new PrepareRecordingTask().execute();
        }
    }

    /**
     * Does the same as releaseCamera and leaves any MediaRecorder in place, so a recording must be
     * released first.
     */
    public void closeCamera() {
        Log.d(TAG, "[closeCamera]");
        if (null != camera) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void configureCamera() {
        if (camera == null)
            return;

        Camera.Parameters parameters = camera.getParameters();
        boolean portrait = MediaUtils.isPortrait(host.getActivity());

        Log.d(TAG, "onMesure set camera preview size width=" + previewSize.width +
                " Height=" + previewSize.height);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        // Before API 8 only the string orientation key is set. Rotation, scaling and the matrix
        // are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            if (portrait) {
                parameters.set("orientation", "portrait");
            } else
                parameters.set("orientation", "landscape");
        } else {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int displayOrientation = 0;
            try {
                // Must run before pictureRotation: it fills cameraInfo and sets displayDegrees and
                // isDisplayLandscape. If it throws, cameraInfo.orientation stays 0 and the preview
                // orientation is 0.
                displayOrientation = computeDisplayOrientation(cameraInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            camera.setDisplayOrientation(displayOrientation);
            // JPEG rotation. Example: back sensor 90 at ROTATION_0 gives (90+360-0)%360 = 90.
            // Front sensor 270 at ROTATION_90 gives (270+360+90)%360 = 0.
            int pictureRotation = !useBackCamera ?
                    (cameraInfo.orientation + 360 + displayDegrees) % 360 :
                    (cameraInfo.orientation + 360 - displayDegrees) % 360;
            parameters.setRotation(pictureRotation);
            int adjustedPreviewWidth = surfaceWidth;
            int adjustedPreviewHeight = surfaceHeight;
            float widthRatio = 1.0f;
            float heightRatio = 1.0f;
            // surfaceRatio is long side over short side, so it is at least 1. Equal ratios match
            // no branch and leave the identity scale.
            float surfaceRatio = surfaceWidth > surfaceHeight ?
                    (float) surfaceWidth / (float) surfaceHeight :
                    (float) surfaceHeight / (float) surfaceWidth;
            float previewNativeRatio = (float) previewSize.width / (float) previewSize.height;
            if (isDisplayLandscape && previewNativeRatio > surfaceRatio) {
                adjustedPreviewWidth = (int) (((float) previewSize.width / (float) previewSize.height) *
                        surfaceWidth);
                heightRatio = (float) adjustedPreviewWidth / (float) surfaceHeight;
            } else if (isDisplayLandscape && previewNativeRatio < surfaceRatio) {
                adjustedPreviewHeight = (int) (surfaceHeight /
                        ((float) previewSize.width / (float) previewSize.height));
                widthRatio = (float) adjustedPreviewHeight / (float) surfaceWidth;
            } else if (!isDisplayLandscape && previewNativeRatio < surfaceRatio) {
                adjustedPreviewWidth = (int) (surfaceWidth /
                        ((float) previewSize.width / (float) previewSize.height));
                heightRatio = (float) adjustedPreviewWidth / (float) surfaceHeight;
            } else if (!isDisplayLandscape && previewNativeRatio > surfaceRatio) {
                adjustedPreviewHeight = (int) (((float) previewSize.width / (float) previewSize.height) *
                        surfaceWidth);
                widthRatio = (float) adjustedPreviewHeight / (float) surfaceWidth;
            }
            Matrix matrix = new Matrix();
            matrix.setScale(widthRatio, heightRatio);
            host.setTransform(matrix);

        }

        PackageManager pm = host.getActivity().getPackageManager();
        // Continuous-picture focus is preferred and continuous-video is the fallback. Otherwise,
        // or without the autofocus feature, the focus mode is left as is.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                }
            }
        }
        // applyFlashMode reads and writes its own copy of the parameters, separately from the
        // parameters object built here.
        applyFlashMode(flashMode);

        try {
            // Takes the first WxH entry of the raw size list. Only a malformed number is caught;
            // any other exception, such as a missing key, propagates to the caller.
            String supp = parameters.get("picture-size-values");
            String[] sizes = supp.split(",");
            parameters.setPictureSize(Integer.valueOf(sizes[0].split("x")[0]), Integer.valueOf(sizes[0].split("x")[1]));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        camera.setParameters(parameters);
        previewing = true;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    public void onDestroy() {
        // Methods that read host, such as openCamera or onPictureTaken, must not be called after
        // this.
        this.host = null;
    }

    @Override
    public void onPause() {

        // The captureHandler check makes this run once per onResume. The recorder is released
        // while the camera still exists so it can relock it. The camera closes before the thread
        // stops, and the host is detached last so queued messages are dropped.
        if(null != captureHandler) {
            releaseMediaRecorder();
            closeCamera();
            stopBackgroundThread();
            captureHandler.detachHost();
            captureHandler = null;
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Needs the backgroundHandler that onResume starts. The JPEG is written off the camera
        // callback thread to a file named by the current time in milliseconds.
        backgroundHandler.post(new PhotoSaver(captureHandler, data, new File(host.getOutputDirectory(), System.currentTimeMillis() + ".jpg")));
    }

    @Override
    public void onResume() {
        if (captureHandler == null) {
            // The no-argument Handler constructor binds to the calling thread's looper, so photo
            // results are delivered on the thread that calls onResume.
            captureHandler = new CaptureHandler(host);
            startBackgroundThread();
        }

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        // Sizes are stored before the null check so a later configureCamera uses them.
        surfaceWidth = width;
        surfaceHeight = height;
        if (null == camera) {
            return;
        }
        chooseOptimalPreviewSize();
        configureCamera();
    }

    /**
     * Check if we are recording video or not
     *
     * @return true if we are recording, false otherwise
     */
    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void stopVideoRecording() {
        // Unlike toggleVideoRecording, this does not check recording. It reports whatever
        // videoFile last held, which is null before the first recording is prepared.
        Log.d(TAG, "[stopVideoRecording]");
        try {
            releaseMediaRecorder();
            host.onVideoRecorded(videoFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prepares and starts recording off the main thread. onPostExecute runs on the main thread: it
     * tells the host that the recording started on success, or that it stopped on failure.
     */
    private class PrepareRecordingTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (prepareVideoRecorder()) {
                try {
                    // recording is set only after start succeeds.
                    mediaRecorder.start();
                    recording = true;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    releaseMediaRecorder();
                    recording = false;
                    return false;
                }
                return true;
            } else {
                releaseMediaRecorder();
                recording = false;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean started) {
            if (started)
                host.onRecordingStarted();
            else
                host.onRecordingStopped();
        }
    }

    @Override
    public void handleTouch(MotionEvent event) {
    }

    /**
     * Calculates distance between fingers for zoom
     *
     * @param event Event object
     * @return distance between the first two pointers
     */
    private float calculateFingerSpread(MotionEvent event) {
        // Needs two pointers; with one, getX(1) throws. Example: pointers at (0,0) and (30,40)
        // give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Zooms on camera
     *
     * @param event Event object
     */
    @Override
    public void handleZoom(MotionEvent event) {
        if (camera == null)
            return;

        try {

            int maxZoom = camera.getParameters().getMaxZoom();
            int currentZoom = camera.getParameters().getZoom();
            float newDist = calculateFingerSpread(event);
            // One zoom step per event, in the direction the spread changed. Example: zoomDistance
            // 200, newDist 230, zoom 3 of max 10 gives 4. An equal spread leaves the zoom
            // unchanged, and a single-pointer event lands in the catch.
            if (newDist > zoomDistance) {
                if (currentZoom < maxZoom)
                    currentZoom++;
            } else if (newDist < zoomDistance) {
                if (currentZoom > 0)
                    currentZoom--;
            }
            zoomDistance = newDist;
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setZoom(currentZoom);
            camera.setParameters(cameraParameters);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void openCamera(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        try {
            if (useBackCamera)
                camera = Camera.open(0);
            else
                camera = Camera.open(1);
            openRetryCount = 0;
        } catch (RuntimeException ex) {
            // On the third consecutive failure the process exits. Otherwise onResume, a no-op if
            // already resumed, ensures the handler and thread, and the open is retried
            // recursively. When that call returns, this call continues below with the camera it
            // opened.
            ex.printStackTrace();
            releaseCamera();
            openRetryCount += 1;
            if (openRetryCount == 3) {
                // Give up after three failed attempts
                System.exit(0);
            }
            onResume();
            openCamera(surfaceWidth, surfaceHeight);
        }
        if (null != camera) {
            Camera.Parameters cameraParameters = camera.getParameters();
            previewSizes = cameraParameters.getSupportedPreviewSizes();
            chooseOptimalPreviewSize();

            for (Camera.Size size : previewSizes) {
                Log.d(TAG, size.width + "x" + size.height);
            }
            Log.d(TAG, "Optimized " + previewSize.width + "x" + previewSize.height);

        }

        try {
            // Any failure in configuring or starting the preview releases the camera, leaving
            // camera null.
            configureCamera();
            camera.setPreviewTexture(host.getSurfaceTexture());
            camera.startPreview();
            previewing = true;
        } catch (Exception ex) {
            releaseCamera();

            Log.d(TAG, "Error while opening camera");
        }
    }

    /**
     * Determines the camera orientation, so that it can be passed to the
     * media recorder
     *
     * @param info Camera info
     * @return the right orientation as being angle
     */
    private int computeCameraRotation(Camera.CameraInfo info) {
        // Fills info and overwrites displayDegrees and isDisplayLandscape as side effects. The
        // front camera adds 180 degrees, e.g. ROTATION_90 gives 180.
        Camera.getCameraInfo(useBackCamera ? 0 : 1, info);
        int surfaceRotation = MediaUtils.getDisplayRotation(host.getActivity());
        isDisplayLandscape = true;
        // Recorder hint mapping: ROTATION_0 to 90, 90 to 0, 180 to 270 and 270 to 180. Any other
        // value keeps the previous displayDegrees.
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                displayDegrees = 90;
                isDisplayLandscape = true;
                break;

            case Surface.ROTATION_90:
                displayDegrees = 0;
                isDisplayLandscape = false;
                break;

            case Surface.ROTATION_180:
                displayDegrees = 270;
                isDisplayLandscape = true;
                break;

            case Surface.ROTATION_270:
                displayDegrees = 180;
                isDisplayLandscape = false;
                break;
        }
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                (displayDegrees + 180) % 360 : displayDegrees;

    }

    /**
     * Determines the display orientation for the camera preview
     *
     * @param info Camera info
     * @return the display orientation as angle
     */
    private int computeDisplayOrientation(Camera.CameraInfo info) {
        // Also overwrites displayDegrees and isDisplayLandscape. Examples: back sensor 90 at
        // ROTATION_0 gives 90; front sensor 270 at ROTATION_90 gives (360 - 360%360)%360 = 0.
        Camera.getCameraInfo(useBackCamera ? 0 : 1, info);
        int surfaceRotation = MediaUtils.getDisplayRotation(host.getActivity());
        isDisplayLandscape = true;
        // Preview mapping is the display rotation in degrees. Any other value keeps the previous
        // displayDegrees, with isDisplayLandscape reset to true above.
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                displayDegrees = 0;
                isDisplayLandscape = true;
                break;

            case Surface.ROTATION_90:
                displayDegrees = 90;
                isDisplayLandscape = false;
                break;

            case Surface.ROTATION_180:
                displayDegrees = 180;
                isDisplayLandscape = true;
                break;

            case Surface.ROTATION_270:
                displayDegrees = 270;
                isDisplayLandscape = false;
                break;
        }
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                (360 - (info.orientation + displayDegrees) % 360) % 360 :
                (info.orientation - displayDegrees + 360) % 360;

    }

    @Override
    public void resumePreview() {
        if (camera != null) {
            try {
                // Failures are only logged, so the caller cannot tell whether the preview
                // restarted.
                camera.startPreview();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Applies flash mode
     *
     * @param flashMode mode to apply
     */
    private void applyFlashMode(FlashMode flashMode) {
        // A camera without flash keeps its parameters untouched, and the host is only told
        // setFlashAvailable(false).
        if (null == camera)
            return;
        Camera.Parameters cameraParameters = camera.getParameters();
        boolean flashable = MediaUtils.isFlashSupported(cameraParameters);
        if (flashable) {
            if (flashMode == FlashMode.ALWAYS) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            camera.setParameters(cameraParameters);
            host.showFlashMode(flashMode);
            host.setFlashAvailable(true);
        } else {
            host.setFlashAvailable(false);
        }
    }

    @Override
    public void toggleFlash(AppCompatImageView flashIcon) {
        // AUTOMATIC is not NONE, so it also switches to NONE. The icon changes even when no camera
        // is open.
        if (flashMode == FlashMode.NONE) {
            flashMode = FlashMode.ALWAYS;
            flashIcon.setImageResource(R.drawable.ic_flash);
        } else {
            // Whatever was set, be sure that everything takes a
            // fall-back to normal flashMode set to off
            flashMode = FlashMode.NONE;
            flashIcon.setImageResource(R.drawable.ic_flash_off);
        }
        applyFlashMode(flashMode);
    }

    @Override
    public void switchCamera() {
        // Closes, flips the id, then reopens with the last known surface size; openRetryCount is
        // shared with ordinary opens.
        closeCamera();
        useBackCamera = !useBackCamera;
        openCamera(surfaceWidth, surfaceHeight);
    }


    /**
     * Static, so it never holds the controller. what 1 reports a saved photo and what 2 a recorded
     * video; other codes are ignored. Messages run on the looper of the thread that constructed it.
     */
    private static class CaptureHandler extends Handler {
        /**
         * Set from onResume's host and cleared by detachHost during onPause.
         */
        CameraHost host;

        public CaptureHandler(CameraHost host) {
            this.host = host;
        }

        public void detachHost() {
            host = null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message still queued when onPause detached the host is dropped.
            if (host == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // For codes 1 and 2, msg.obj must be a File or the cast throws.
                    host.onPhotoSaved((File) msg.obj);
                    break;
                case 2:
                    host.onVideoRecorded((File) msg.obj);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Writes one JPEG byte array to a file on the background thread, then reports code 1 with the
     * file through the CaptureHandler.
     */
    private static class PhotoSaver implements Runnable {

        /**
         * The JPEG image
         */
        private final byte[] jpegData;

        private CaptureHandler captureHandler;

        /**
         * The file we save the image into.
         */
        private final File outputFile;

        public PhotoSaver(CaptureHandler captureHandler, byte[] data, File file) {
            this.captureHandler = captureHandler;
            this.jpegData = data;
            this.outputFile = file;
        }

        @Override
        public void run() {
            FileOutputStream fos = null;
            try {
                Log.d(TAG, "Output path=" + outputFile.getAbsolutePath());
                fos = new FileOutputStream(outputFile);
                fos.write(jpegData);
                final Message message = captureHandler.obtainMessage();
                message.what = 1;
                message.obj = outputFile;
                fos.close();
                // The message goes out only after write and close succeed; an IOException means
                // the host is never told.
                captureHandler.sendMessage(message);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Covers the write-failure path; closing an already closed FileOutputStream has no
                // effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

}
