/*
 * A countdown that calls the splash activity's checkPermissionsAndProceed once the given duration
 * ends; its ticks do nothing.
 */
package com.sg.mivonex.activities;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
  final SplashActivity activity;

  SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = splashActivity;
  }

  @Override
  public void onFinish() {
    activity.checkPermissionsAndProceed();
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
