/*
 * Home screen that shows a banner when it is created and again when the ads flow reports
 * completion, and turns taps on five entry views into screen intents. Clicks arrive through
 * MainActivity_ViewBinding's listeners, which all call onViewClicked.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.sg.mivonex.R;
import com.sg.mivonex.camera.CameraActivity;
import com.sg.mivonex.utils.AdManager;

/**
 * Home: opens the camera, my videos, my Slophies, the settings and the promoted apps. Back asks on
 * the exit screen.
 */
public class MainActivity extends AdsConsentActivity implements OnCompleteListener {

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is shown at creation, and onComplete repeats the same call once the ads flow
        // finishes.
        AdManager.showBannerAd(rlAds, this);
    }

    @OnClick({R.id.llCamera, R.id.llMyVideos, R.id.llMySlophies, R.id.llSettings, R.id.llMoreApps})
    public void onViewClicked(View view) {
        // Each id maps to one destination screen; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.llCamera:
                startIntent(new Intent(this, CameraActivity.class));
                break;
            case R.id.llMyVideos:
                startIntent(new Intent(this, SlowMoListActivity.class));
                break;
            case R.id.llMySlophies:
                // From home, the Slophies list is opened with isComeFromHome set to true, so it
                // can tell where it was started from.
                startIntent(new Intent(this, SlophiesListActivity.class).putExtra("isComeFromHome", true));
                break;
            case R.id.llSettings:
                startIntent(new Intent(this, SettingActivity.class));
                break;
            case R.id.llMoreApps:
                startIntent(new Intent(this, AdvertisementActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes this activity directly.
        startIntent(new Intent(this, ExitActivity.class));
    }

    /**
     * Runs after an ads flow ends: the banner again, or none once ads are removed.
     */
    @Override
    public void onComplete() {
        AdManager.showBannerAd(rlAds, this);
    }
}
