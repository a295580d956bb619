/*
 * Logs each ad load failure as a "Failed" event whose value is the numeric error code as text.
 */
package com.sg.mivonex.utils;

import com.google.android.gms.ads.AdListener;
import com.sg.mivonex.utils.analytics.EventLogger;

final class AdFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        EventLogger.logEvent("Failed",String.valueOf(errorCode));
    }
}
