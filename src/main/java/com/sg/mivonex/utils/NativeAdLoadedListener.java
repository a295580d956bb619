/*
 * Shows each loaded native ad in a container fixed at construction. It inflates either the big or
 * the inside layout, replaces the single ad kept in the static AdManager.nativeAd, fills the view
 * through AdManager.populateNativeAdView and swaps the view into the container. All instances
 * share that static field.
 */
package com.sg.mivonex.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sg.mivonex.R;

final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final boolean useBigLayout;
    final Activity activity;
    final FrameLayout adContainer;

    NativeAdLoadedListener(boolean useBigLayout, Activity activity, FrameLayout adContainer) {
        this.useBigLayout = useBigLayout;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView;
        if(useBigLayout){
            // Because no parent is passed, the layout attributes on the root of the inflated
            // layout are not applied.
            adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified_big, null);
        }
        else{
            adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified_inside, null);
        }
        // The previously held ad is destroyed before it is replaced, so only the newest one is
        // kept alive.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
        AdManager.nativeAd = unifiedNativeAd;

        AdManager.populateNativeAdView(AdManager.nativeAd, adView);
        adContainer.setVisibility(View.VISIBLE);
        // Old views are removed first, so the container holds only this ad.
        adContainer.removeAllViews();
        adContainer.addView(adView);

    }
}
