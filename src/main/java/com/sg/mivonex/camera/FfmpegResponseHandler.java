package com.sg.mivonex.camera;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.analytics.EventLogger;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

class FfmpegResponseHandler extends ExecuteBinaryResponseHandler {
    final CameraActivity activity;
    /**
     * This is the file handed to the next screen when the command succeeds.
     */
    final String outputPath;

    FfmpegResponseHandler(CameraActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onFailure(String s) {
        super.onFailure(s);
        activity.progressHud.dismiss();
        EventLogger.log("FFMPEG", s);
        // A task still running after failure is killed before leaving the screen.
        if (activity.ffmpeg.isCommandRunning(activity.ffmpegTask)) {
            activity.ffmpeg.killRunningProcesses(activity.ffmpegTask);
        }
        // The user is told before being sent back.
        activity.showToastMessage(activity.getString(R.string.failed), true);
        activity.onBackPressed();
    }

    @Override
    public void onProgress(String s) {
        EventLogger.log("FFMPEG", s);
        super.onProgress(s);
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        EventLogger.log("FFMPEG", s);
        // The result path is passed on before the cache directory is cleared and the progress
        // dialog is dismissed.
        activity.openSlowMoActivity(outputPath);
        AppUtils.clearCacheDir();
        activity.progressHud.dismiss();
    }
}
