/*
 * Shows the promoted apps of the server-ad JSON in one list, read from the file cache that
 * MediaUtils.getAdsJson returns. With an empty cache and a network, loadServerAds fills that file
 * and calls back adLoad, which lists the apps. Offline with no cache, only the empty view with its
 * no-apps message is shown.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.model.AdData;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.view.CustomRecyclerView;
import com.google.gson.Gson;
import com.sg.mivonex.R;
import com.sg.mivonex.application.BaseApplication;
import com.sg.mivonex.datalayers.serverad.OnAdLoaded;
import com.sg.mivonex.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoted apps of the server-ad JSON as a list: the cached file, else fetched from the
 * server. A tap asks before opening the app's store page.
 */
public class AdvertisementActivity extends AdsConsentActivity implements OnAdLoaded {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.rvAdvertisement)
    CustomRecyclerView rvAdvertisement;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        // No completion call here, so a consent choice or an ad-free purchase started from this
        // screen only stores its result.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Linked before any of the setEmptyData calls below.
        rvAdvertisement.setEmptyView(llEmptyViewMain);
        if (!TextUtils.isEmpty(MediaUtils.getAdsJson(this))) {
            showAds();
        } else if (BaseApplication.instance.isNetworkAvailable()) {
            // The fetching message stays until adLoad lists the apps; a failed fetch calls nothing
            // back, so it then stays.
            rvAdvertisement.setEmptyData("", getString(R.string.fetching_apps), R.drawable.img_empty, true);
            loadServerAds(this);
        } else {
            rvAdvertisement.setEmptyData("", getString(R.string.no_promoted_apps), R.drawable.img_empty, false);
        }
    }

    /**
     * Lists the apps of every category of the cached JSON.
     */
    private void showAds() {
        AdDataResponse response = new Gson().fromJson(MediaUtils.getAdsJson(this), AdDataResponse.class);
        List<AdsOfThisCategory> apps = new ArrayList<>();
        // Categories whose app list is null are skipped and the rest are joined in order, so
        // categories of 3 and 2 apps give one list of 5.
        for (AdData data : response.getData()) {
            if (data.getAdsOfThisCategory() != null) {
                apps.addAll(data.getAdsOfThisCategory());
            }
        }
        rvAdvertisement.setAdapter(new AdvertisementItemAdapter(this, this, apps));
        // Replaces the fetching message, so an empty result shows the no-apps text instead.
        rvAdvertisement.setEmptyData("", getString(R.string.no_promoted_apps), R.drawable.img_empty, false);
    }

    @Override
    public void adLoad(boolean flag) {
        // The views are gone once the screen is destroyed.
        if (rvAdvertisement != null) {
            // The flag is not read: showAds rereads the file that loadServerAds has just written.
            showAds();
        }
    }

    final void openPlayStore(String url) {
        // A null or empty url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
            // No app can open the link.
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
