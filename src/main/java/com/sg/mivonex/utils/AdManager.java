package com.sg.mivonex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sg.mivonex.R;

/**
 * The app's ad placements: banner, native and full-screen. Nothing is placed once the ad-free
 * purchase has set REMOVE_ADS_KEY.
 */
public class AdManager {

    /** The native ad on screen; NativeAdLoadedListener destroys the old one before replacing it. */
    public static UnifiedNativeAd nativeAd;

    private static InterstitialAd interstitialAd;

    private static boolean isAdFree(Context context) {
        return AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false);
    }

    /**
     * Puts a banner into the container. The container is shown by AdVisibilityListener when the
     * banner arrives, and hidden when ads are removed.
     */
    public static void showBannerAd(ViewGroup container, Context context) {
        if (isAdFree(context)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdListener(new AdVisibilityListener(container));
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into the container, in the big or the inside layout.
     */
    public static void loadNativeAd(FrameLayout container, boolean useBigLayout, Activity activity) {
        if (isAdFree(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        new AdLoader.Builder(activity)
                .forUnifiedNativeAd(new NativeAdLoadedListener(useBigLayout, activity, container))
                .withAdListener(new AdFailureListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad layout's headline, body, icon and call-to-action views from the ad.
     */
    static void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        ad.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener());
        adView.setNativeAd(ad);
    }

    /**
     * Loads the full-screen ad; once it is shown and closed, the next one is loaded.
     */
    public static void loadFullScreenAd(Context context) {
        loadFullScreenAd(context, new AdCloseListener(context.getApplicationContext()));
    }

    /**
     * Loads the full-screen ad with the caller's listener (the splash screen's).
     */
    public static void loadFullScreenAd(Context context, AdListener listener) {
        if (isAdFree(context)) {
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the full-screen ad if one has loaded.
     */
    public static void showFullScreenAd(Context context) {
        if (!isAdFree(context) && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    static void onInterstitialClosed(Context context) {
        loadFullScreenAd(context);
    }

    /** A screen that shows the full-screen ad on leaving loads it on entering. */
    public static void onScreenEnter(Activity activity) {
        loadFullScreenAd(activity);
    }

    public static void onScreenExit(Activity activity) {
        showFullScreenAd(activity);
    }
}
