package com.sg.mivonex.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.ads.callback.OnCompleteListener;

import com.common.module.storage.AppPref;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppUtils;

/**
 * Launcher. The splash ad, or else the countdown, moves on once: the permissions are asked for,
 * and home opens when all are granted.
 */
public class SplashActivity extends AdsConsentActivity {

    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final long SPLASH_MILLIS = 3000L;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private SplashCountDownTimer timer;
    /** Set by the first of the ad and the countdown to move on; later calls do nothing. */
    private boolean movedOn;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPref.getInstance(this).setValue("IS_FROM_PLAY_STORE", AppUtils.isInstalledFromPlayStore(this));
        timer = new SplashCountDownTimer(this, SPLASH_MILLIS, 1000L);
        timer.start();
        // Without ads (REMOVE_ADS_KEY) no ad loads, and the countdown moves on.
        AdManager.loadFullScreenAd(this, new SplashAdListener(this));
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void checkPermissionsAndProceed() {
        if (movedOn || isFinishing()) {
            return;
        }
        movedOn = true;
        cancelTimer();
        if (allGranted()) {
            openHome();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    private boolean allGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (allGranted()) {
            openHome();
        } else {
            showToastMessage(getString(R.string.permissions_required), true);
        }
    }

    /** Shows the splash ad if it has loaded, then home. */
    private void openHome() {
        AdManager.showFullScreenAd(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }
}
