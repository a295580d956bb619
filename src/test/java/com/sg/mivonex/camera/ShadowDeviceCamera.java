/*
 * Each Camera.open call first registers both cameras' info and low and high quality camcorder
 * profiles, then opens Robolectric's camera and sets flash modes, zoom support and a maximum zoom
 * on its parameters.
 */
package com.sg.mivonex.camera;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/**
 * Device stand-in: a phone's two cameras, which Robolectric's camera leaves out. Back (id 0, sensor
 * at 90°, with a torch) and front (id 1, at 270°, no flash), both with zoom, and their camcorder profiles.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {

    @Implementation
    protected static Camera open(int cameraId) {
        // Registration runs on every open, so no test has to set it up before the activity first
        // opens a camera.
        addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        for (int id = 0; id < 2; id++) {
            for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
                // Every profile is 640x480 H.264 at 30 fps in MPEG-4 with AAC audio, the same for
                // both cameras and both qualities.
                ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(30, quality,
                        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480,
                        MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
            }
        }
        Camera camera = ShadowCamera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        // Only camera 0 lists torch; the camera test expects the flash button for the back camera.
        parameters.set("flash-mode-values", cameraId == 0 ? "off,torch" : "off");
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 30);
        return camera;
    }

    private static Camera.CameraInfo info(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }
}
