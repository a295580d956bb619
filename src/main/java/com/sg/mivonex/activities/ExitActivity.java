/*
 * Shows an exit prompt that can leave the app, close only this screen, open a privacy policy page
 * or show promoted apps. On resume, unless the stored REMOVE_ADS_KEY flag is set, loadAds takes
 * the ad list from cached JSON or requests it, and adLoad repeats the load when the request
 * reports back. showPromotedApps then picks up to four distinct random entries and binds their
 * logos and names. It also sets which rows are visible and starts a zoom animation on each logo.
 * The chosen indexes stay in fields, so a click on a slot opens the matching entry through a
 * confirmation dialog.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.storage.AppPref;
import com.google.gson.Gson;
import com.sg.mivonex.R;
import com.sg.mivonex.datalayers.serverad.OnAdLoaded;
import com.sg.mivonex.utils.MediaUtils;
import com.sg.mivonex.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExitActivity extends AdsConsentActivity implements OnAdLoaded {


    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    @BindView(R.id.rlExitActivityRoot)
    RelativeLayout rlExitActivityRoot;

    @BindView(R.id.btnYes)
    AppCompatButton btnYes;

    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;

    @BindView(R.id.btnNo)
    AppCompatButton btnNo;

    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;

    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;

    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;

    @BindView(R.id.ivAds1)
    ImageView ivAds1;

    @BindView(R.id.tvAds1)
    TextView tvAds1;

    @BindView(R.id.llAds1)
    LinearLayout llAds1;

    @BindView(R.id.ivAds2)
    ImageView ivAds2;

    @BindView(R.id.llAds3)
    LinearLayout llAds3;

    @BindView(R.id.tvAds3)
    TextView tvAds3;

    @BindView(R.id.ivAds3)
    ImageView ivAds3;

    @BindView(R.id.llAds2)
    LinearLayout llAds2;

    @BindView(R.id.tvAds2)
    TextView tvAds2;

    @BindView(R.id.llAds4)
    LinearLayout llAds4;

    @BindView(R.id.ivAds4)
    ImageView ivAds4;

    @BindView(R.id.tvAds4)
    TextView tvAds4;

    /**
     * Parsed ad response. loadAds assigns it when cached JSON is present, and openPrivacyPolicy
     * reads the policy URL from it.
     */
    AdDataResponse adDataResponse;
    /**
     * Starts empty, so clicks and showPromotedApps before any ads arrive see a size of 0. loadAds
     * replaces the list rather than adding to it.
     */
    List<AdsOfThisCategory> adsOfThisCategory = new ArrayList<>();

    /**
     * One Animation per logo, each loaded separately from the same resource, so every view runs
     * its own instance instead of sharing one animation's timing state.
     */
    Animation ad1Animation;
    Animation ad2Animation;
    Animation ad3Animation;
    Animation ad4Animation;

    /**
     * Positions in adsOfThisCategory of the entry shown in each slot. showPromotedApps sets them
     * and a click on a slot reads them. Slots 3 and 4 are assigned only when the list has more
     * than three entries.
     */
    int ad1Index;
    int ad2Index;
    int ad3Index;
    int ad4Index;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exit;
    }

    @OnClick({R.id.btnNo,
            R.id.btnYes,
            R.id.llAds1,
            R.id.llAds2,
            R.id.llAds3,
            R.id.llAds4,
            R.id.rlPolicy})
    public void onViewClicked(View view){

        // btnYes calls finishAffinity, which finishes this activity and the ones below it in the
        // task that share its affinity. btnNo and back close only this screen. The ad cases open
        // the entry at the slot's saved index and do nothing while the list is empty.
        switch (view.getId()){
            case R.id.btnYes:
                finishAffinity();
                break;
            case R.id.btnNo:
                finish();
                break;
            case R.id.rlPolicy:
                openPrivacyPolicy();
                break;
            case R.id.llAds1:
                if(adsOfThisCategory.size()>0){
                    openPlayStore(adsOfThisCategory.get(ad1Index));
                }
                break;
            case R.id.llAds2:
                if(adsOfThisCategory.size()>0){
                    openPlayStore(adsOfThisCategory.get(ad2Index));
                }
                break;
            case R.id.llAds3:
                if(adsOfThisCategory.size()>0){
                    openPlayStore(adsOfThisCategory.get(ad3Index));
                }
                break;
            case R.id.llAds4:
                if(adsOfThisCategory.size()>0){
                    openPlayStore(adsOfThisCategory.get(ad4Index));
                }
                break;
        }

    }
    
    /**
     * No completion listener is handed to the base activity.
     */
    @Override
    protected OnCompleteListener getCompletionListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature takes effect only before content is added to the window, so it
        // comes ahead of super.onCreate. The window is then stretched to fill the screen in both
        // directions.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ad1Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad2Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad3Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad4Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);

    }

    /**
     * Uses the cached ad JSON if there is one, otherwise asks the server, and adLoad calls back
     * here when the ads arrive. Only the first AdData entry's ads are used. showPromotedApps runs
     * either way, so with no cache it first lays out the empty list.
     */
    private void loadAds() {
        String jsonServerAd = MediaUtils.getAdsJson(this);
        if (TextUtils.isEmpty(jsonServerAd)){
            loadServerAds(this);
        }else{
            adDataResponse = new Gson().fromJson(jsonServerAd, AdDataResponse.class);
            adsOfThisCategory = adDataResponse.getData().get(0).getAdsOfThisCategory();
        }
        showPromotedApps();
    }

    @Override
    protected void onResume() {
        // When the remove-ads flag is stored as true, the ad area is never loaded. Otherwise the
        // ads are reloaded on every resume, which re-randomizes the slots.
        boolean value = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
        if(!value){
            loadAds();
        }
        super.onResume();
    }

    private void openPlayStore(AdsOfThisCategory adsOfThisCategory) {
        // The lambda is given to the dialog and opens the entry's store URL with an ACTION_VIEW
        // intent. An empty URL is skipped. Any exception from starting the activity, such as there
        // being no app to handle it, is swallowed.
        DialogUtils.showNavigateToPlayStoreDialog(this, adsOfThisCategory, v -> {
            if(!TextUtils.isEmpty(adsOfThisCategory.getPlayStoreUrl())){
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(adsOfThisCategory.getPlayStoreUrl()));
                    startActivity(i);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void adLoad(boolean flag) {
        if(rlAdLayout!=null){
            loadAds();
        }
    }

    public void showPromotedApps() {
        rlAdLayout.setVisibility(View.VISIBLE);
        // each slot gets a random ad that differs from the slots before it
        if (adsOfThisCategory.size()>= 2){

            // Each while loop below redraws until the index differs from every earlier slot. The
            // loops end because the guards ensure enough entries: at least 2 for two slots and at
            // least 4 for four. With 2 entries, if ad1Index is 1, the loop for ad2Index keeps
            // drawing until it gets 0.
            ad1Index = randomAdIndex();
            MediaUtils.bindAppLogoAndName(ivAds1,
                    adsOfThisCategory.get(ad1Index).getAppLogo(),
                    adsOfThisCategory.get(ad1Index).getAppName(), tvAds1, ExitActivity.this);

            ad2Index = randomAdIndex();
            while (ad1Index == ad2Index) {
                ad2Index = randomAdIndex();
            }

            MediaUtils.bindAppLogoAndName(ivAds2,
                    adsOfThisCategory.get(ad2Index).getAppLogo(),
                    adsOfThisCategory.get(ad2Index).getAppName(), tvAds2, ExitActivity.this);
        }
        if (adsOfThisCategory.size() > 3) {

            ad3Index = randomAdIndex();
            while (ad1Index == ad3Index || ad2Index == ad3Index) {
                ad3Index = randomAdIndex();
            }

            MediaUtils.bindAppLogoAndName(ivAds3,
                    adsOfThisCategory.get(ad3Index).getAppLogo(),
                    adsOfThisCategory.get(ad3Index).getAppName(), tvAds3, ExitActivity.this);

            ad4Index = randomAdIndex();
            while (ad1Index == ad4Index || ad2Index == ad4Index || ad3Index == ad4Index) {
                ad4Index = randomAdIndex();
            }

            MediaUtils.bindAppLogoAndName(ivAds4,
                    adsOfThisCategory.get(ad4Index).getAppLogo(),
                    adsOfThisCategory.get(ad4Index).getAppName(), tvAds4, ExitActivity.this);

        }

        // More than 3 ads show both rows, 2 or 3 show the first row. Fewer hide the whole ad
        // layout.
        if (adsOfThisCategory.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (adsOfThisCategory.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else{
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }

        // All four logos are animated whether or not their row is visible.
        ivAds1.startAnimation(ad1Animation);
        ivAds4.startAnimation(ad4Animation);
        ivAds2.startAnimation(ad2Animation);
        ivAds3.startAnimation(ad3Animation);
    }

    /**
     * Draws a uniform index in 0..size-1 using a fresh Random on each call. For 4 entries, max is
     * 3 and nextInt(4) yields 0 to 3. An empty list would make nextInt(0) throw, so callers use
     * this only once the size is at least 2.
     */
    public int randomAdIndex() {
        Random r = new Random();
        int min = 0;
        int max = adsOfThisCategory.size()-1;
        return r.nextInt(max - min + 1) + min;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void openPrivacyPolicy() {
        // The policy address goes to PrivacyPolicyActivity under the "url" extra, taken from the
        // parsed ad response.
        Intent privacyPolicyIntent = new Intent(ExitActivity.this, PrivacyPolicyActivity.class);
        privacyPolicyIntent.putExtra("url", adDataResponse.getPrivacyUrl());
        startIntent(privacyPolicyIntent);
    }

}
