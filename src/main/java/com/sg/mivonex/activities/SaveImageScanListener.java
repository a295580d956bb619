/*
 * Receives the media scanner's completion for a file scanned from SaveImageActivity; the scanned
 * path and its content Uri arrive in onScanCompleted.
 */
package com.sg.mivonex.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SaveImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageActivity activity;

    SaveImageScanListener(SaveImageActivity saveImageActivity) {
        this.activity = saveImageActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
