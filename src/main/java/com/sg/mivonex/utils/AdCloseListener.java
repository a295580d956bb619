/*
 * Forwards the interstitial close event to AdManager.onInterstitialClosed with the context
 * captured at construction, and logs an analytics event each time an ad finishes loading.
 */
package com.sg.mivonex.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.sg.mivonex.utils.analytics.EventLogger;

final class AdCloseListener extends AdListener {
    final Context context;

    AdCloseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        AdManager.onInterstitialClosed(context);
    }

    @Override
    public void onAdLoaded() {
        EventLogger.logEvent("onAdLoaded","onAdLoaded");
        super.onAdLoaded();
    }
}
