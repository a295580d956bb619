/*
 * Ends the splash wait when an ad finishes loading by cancelling the activity's timer and calling
 * checkPermissionsAndProceed; a failed load waits first.
 */
package com.sg.mivonex.activities;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
  final SplashActivity activity;

  SplashAdListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    activity.cancelTimer();
    // The Handler posts to the current thread's Looper, and the lambda runs 3000 ms later.
    new Handler().postDelayed(() -> {
        activity.cancelTimer();
        activity.checkPermissionsAndProceed();
    }, 3000L);
  }

  @Override
  public void onAdLoaded() {
    activity.cancelTimer();
    activity.checkPermissionsAndProceed();
  }
}
