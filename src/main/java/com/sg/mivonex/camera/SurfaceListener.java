package com.sg.mivonex.camera;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Routes the TextureView's surface events to the activity, so the preview and capture start only
 * once a surface exists.
 */
class SurfaceListener implements TextureView.SurfaceTextureListener {

    final CameraActivity activity;

    SurfaceListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The camera is opened on the new surface, then its preview runs.
        activity.startCameraPreview();
        activity.cameraController.resumePreview();
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        activity.cameraController.onSurfaceSizeChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true leaves releasing the texture to the TextureView.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

}
