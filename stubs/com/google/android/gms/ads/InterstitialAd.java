// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a full-screen ad that loads at once and, shown, closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is used up by showing it. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> adListener.onAdClosed());
    }
}
