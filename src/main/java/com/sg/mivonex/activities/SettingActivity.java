/*
 * Settings screen that shows or hides its rows from stored preferences, shows a banner ad, and
 * handles taps for update checks, ad consent, the ad-free purchase, licenses, the privacy policy,
 * rating and sharing. It returns itself as the completion listener, and its onComplete re-checks
 * the remove-ads preference to hide the ad-related rows or reload the banner. As the consent
 * listener, it opens the privacy policy on onConsentResult. The consent and privacy rows need a
 * network connection; otherwise a connection dialog is shown.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ads.callback.ConsentResultListener;
import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.module.utils.Utils;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.DialogUtils;

/**
 * Implements both listener interfaces so the base class callbacks come back to this screen.
 */
public class SettingActivity extends AdsConsentActivity implements OnCompleteListener, ConsentResultListener {

    @BindView(R.id.icBack)
    AppCompatImageView icBack;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;


    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.llInApp)
    LinearLayout llInApp;
    @BindView(R.id.llLicenses)
    LinearLayout llLicenses;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;

    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.llShareApp)
    LinearLayout llShareApp;
    @BindView(R.id.llConsent)
    LinearLayout llConsent;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        // With ads removed, or not installed from the store, both the consent and purchase rows
        // are hidden. Separately, consent is hidden for a non-EEA user. For example, ads kept,
        // from the store and not EEA leaves only the purchase row.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            llConsent.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);
        } else if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            llConsent.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);
        }
        if (!AppPref.getInstance(this).getValue("EEA_USER", false)) {
            llConsent.setVisibility(View.GONE);
        }

        // In-app purchases are hidden when no billing key is configured.
        if (TextUtils.isEmpty("YOUR_BILLING_PUBLIC_KEY")) {
            llInApp.setVisibility(View.GONE);
        }
        AdManager.showBannerAd(rlAds, this);
    }

    @OnClick({R.id.icBack, R.id.llLicenses, R.id.llInApp, R.id.llPrivacy, R.id.llConsent, R.id.llCheckUpdate, R.id.llRateApp, R.id.llShareApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icBack:
                onBackPressed();
                break;


            case R.id.llCheckUpdate:
                DialogUtils.showUpdateCheckDialog(this);
                break;

            case R.id.llConsent:
                // With ads removed, a connected tap does nothing. Otherwise, a cached consent in
                // AppConstants.consent opens the dialog directly, and none triggers a fetch first.
                if (AppUtils.isConnectedToInternet(this)) {
                    if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                        if (AppConstants.consent == null) {
                            fetchConsent(this);
                        } else {
                            showConsentDialog(true, this, AppConstants.consent);
                        }
                    }
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;
            case R.id.llInApp:
                if (AppUtils.isConnectedToInternet(this)) {
                    // The purchase starts only from the dialog's confirm callback, not on the tap
                    // itself.
                    Utils.showDialogBuyAdFree(this, dialog -> startAdFreePurchase());
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;
            case R.id.llLicenses:
                openLicenses();
                break;
            case R.id.llPrivacy:
                if (AppUtils.isConnectedToInternet(this)) {
                    // While a consent request is pending, a tap is ignored, which keeps a second
                    // fetch from starting alongside the first.
                    if (!consentRequested) {
                        if (AppConstants.consent == null) {
                            fetchConsentSilently(this);
                        } else {
                            openPrivacyPolicy();
                        }
                    }
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;

            case R.id.llRateApp:
                Utils.showRateAppDialog(this, dialog -> AppUtils.openPlayStore(SettingActivity.this));
                break;
            case R.id.llShareApp:
                AppUtils.shareText(SettingActivity.this, getString(R.string.share_app_message));
                break;
        }
    }


    private void openLicenses() {
        Intent intent = new Intent(this, LicenseDetailActivity.class);
        startIntent(intent);
    }

    /**
     * Needs AppConstants.consent to be set, since the policy URL is read from its account data;
     * the click path checks this before calling.
     */
    private void openPrivacyPolicy() {
        Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
        intent.putExtra("url", AppConstants.consent.getData().getAccount().getUrlPp());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // For the home button, super.onBackPressed is called and the item is still passed on to
        // the superclass handler.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }

    @Override
    public void onComplete() {
        // The same preference is read twice: the first check hides or reloads the banner and the
        // consent row, the second hides the purchase row.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            rlAds.setVisibility(View.GONE);
            llConsent.setVisibility(View.GONE);
        } else {
            AdManager.showBannerAd(rlAds, this);
        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            llInApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConsentResult() {
        // A reported consent result leads to the same page as the direct path in the privacy
        // click.
        openPrivacyPolicy();
    }
}
