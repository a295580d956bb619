package com.sg.mivonex.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.common.ads.callback.ConsentResultListener;
import app.common.ads.callback.OnCompleteListener;

import com.common.module.billing.BillingStandIn;
import com.common.module.model.AdDataResponse;
import com.common.module.model.Consent;
import com.common.module.storage.AppPref;
import com.google.gson.Gson;
import com.sg.mivonex.R;
import com.sg.mivonex.application.BaseApplication;
import com.sg.mivonex.datalayers.serverad.OnAdLoaded;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Screens with ads: the ads consent (fetched from the maker's server, chosen in a dialog), the
 * ad-free purchase and the promoted apps of the server-ad JSON. The server's address is the
 * server_url setting.
 */
public abstract class AdsConsentActivity extends BaseActivity {

    private static final String AD_FREE_PRODUCT_ID = "remove_ads";

    /** True while a consent fetch is under way. */
    protected boolean consentRequested;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private interface ResponseCallback {
        /** The body of the answer, or null when there is none. */
        void onResponse(String body);
    }

    /**
     * GETs server_url + path off the main thread; the callback runs on the main thread.
     */
    private void fetch(String path, ResponseCallback callback) {
        String address = getString(R.string.server_url) + path;
        new Thread(() -> {
            String body = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        body = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            String result = body;
            mainHandler.post(() -> callback.onResponse(result));
        }).start();
    }

    /** The consent JSON as a model, or null when it cannot be read. */
    private Consent parseConsent(String body) {
        try {
            Consent consent = new Gson().fromJson(body, Consent.class);
            return consent != null && consent.getData() != null && consent.getData().getAccount() != null ? consent : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps the fetched consent and whether the user is in the EEA; false when none came. */
    private boolean storeConsent(String body) {
        consentRequested = false;
        Consent consent = parseConsent(body);
        if (consent == null) {
            if (!isFinishing()) {
                showToastMessage(getString(R.string.smthing_wrong_msg), true);
            }
            return false;
        }
        AppConstants.consent = consent;
        AppPref.getInstance(this).setValue("EEA_USER", consent.getData().isEea());
        return !isFinishing();
    }

    /**
     * Fetches the consent, then shows the consent dialog, which stores the user's choice (as with
     * a cached consent: the choice ends the flow, the listener is not told).
     */
    public void fetchConsent(ConsentResultListener listener) {
        requestConsent(() -> showConsentDialog(true, this, AppConstants.consent));
    }

    /**
     * Fetches the consent into AppConstants.consent without asking the user, then tells the
     * listener.
     */
    public void fetchConsentSilently(ConsentResultListener listener) {
        requestConsent(listener::onConsentResult);
    }

    /**
     * Offline: the internet dialog. Online: fetches and keeps the consent, then runs onConsent.
     */
    private void requestConsent(Runnable onConsent) {
        if (!BaseApplication.instance.isNetworkAvailable()) {
            DialogUtils.showInternetConnectionDialog(this);
            return;
        }
        consentRequested = true;
        fetch("consent", body -> {
            if (storeConsent(body)) {
                onConsent.run();
            }
        });
    }

    /**
     * Asks for personalised or non-personalised ads (stored under IS_PERSONALIZED), or offers the
     * ad-free purchase.
     */
    public void showConsentDialog(boolean cancelable, Context context, Consent consent) {
        StringBuilder parties = new StringBuilder(consent.getData().getAccount().getName());
        if (consent.getData().getAdProviders() != null) {
            for (Consent.Account provider : consent.getData().getAdProviders()) {
                parties.append(", ").append(provider.getName());
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(getString(R.string.consent_message, parties))
                .setCancelable(cancelable)
                .setPositiveButton(R.string.consent_personalized, (dialog, which) -> onConsentChosen(true))
                .setNegativeButton(R.string.consent_non_personalized, (dialog, which) -> onConsentChosen(false))
                .setNeutralButton(R.string.consent_ad_free, (dialog, which) -> startAdFreePurchase())
                .show();
    }

    private void onConsentChosen(boolean personalized) {
        AppPref.getInstance(this).setValue("IS_PERSONALIZED", personalized);
        OnCompleteListener completionListener = getCompletionListener();
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Buys the ad-free version. Paid: ads are removed and the completion listener is told;
     * unpaid: the user is told.
     */
    public void startAdFreePurchase() {
        BillingStandIn.purchase(this, AD_FREE_PRODUCT_ID, paid -> {
            if (!paid) {
                showToastMessage(getString(R.string.purchase_not_completed), true);
                return;
            }
            AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", true);
            OnCompleteListener completionListener = getCompletionListener();
            if (completionListener != null) {
                completionListener.onComplete();
            }
        });
    }

    /**
     * Fetches the server-ad JSON into the cache file that MediaUtils.getAdsJson reads, then calls
     * adLoad(true). Nothing is called back when it cannot be fetched (offline or a bad answer):
     * callers load again from adLoad.
     */
    public void loadServerAds(OnAdLoaded listener) {
        if (!BaseApplication.instance.isNetworkAvailable()) {
            return;
        }
        fetch("ads", body -> {
            if (body == null || !cacheAdsJson(body)) {
                return;
            }
            listener.adLoad(true);
        });
    }

    private boolean cacheAdsJson(String body) {
        try {
            AdDataResponse response = new Gson().fromJson(body, AdDataResponse.class);
            if (response == null || response.getData() == null || response.getData().isEmpty()
                    || response.getData().get(0).getAdsOfThisCategory() == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(new File(getFilesDir(), AppConstants.adDataFileName))) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
