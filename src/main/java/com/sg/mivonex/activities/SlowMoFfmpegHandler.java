/*
 * Handles the result of an ffmpeg binary run for VideoSlowMoActivity, using that activity's
 * progress HUD, ffmpeg instance and task. On success it opens the capture screen and then closes
 * the HUD; on failure it logs the message, closes the HUD and stops the task.
 */
package com.sg.mivonex.activities;

import com.sg.mivonex.utils.analytics.EventLogger;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

class SlowMoFfmpegHandler extends ExecuteBinaryResponseHandler {
  final VideoSlowMoActivity activity;

  SlowMoFfmpegHandler(VideoSlowMoActivity videoSlowMoActivity) {
    this.activity = videoSlowMoActivity;
  }

  @Override
  public void onFailure(String message) {
    super.onFailure(message);
    EventLogger.log("fail", message);
    activity.progressHud.dismiss();
    // The task is killed only while ffmpeg still reports it as running.
    if (activity.ffmpeg.isCommandRunning(activity.ffTask)) {
      activity.ffmpeg.killRunningProcesses(activity.ffTask);
    }
  }

  @Override
  public void onProgress(String message) {
    super.onProgress(message);
  }

  @Override
  public void onSuccess(String message) {
    super.onSuccess(message);
    activity.openCaptureScreen();
    activity.progressHud.dismiss();
  }

}
