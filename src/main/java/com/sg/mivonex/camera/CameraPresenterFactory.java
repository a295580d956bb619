package com.sg.mivonex.camera;

public class CameraPresenterFactory {
    /**
     * Returns a new CameraController on each call. Callers see only the CameraPresenter interface.
     */
    public static CameraPresenter create(CameraHost host) {
        return new CameraController(host);
    }
}
