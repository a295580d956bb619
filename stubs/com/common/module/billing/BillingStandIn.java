// Stand-in for the in-app billing service: every purchase answers unpaid.
package com.common.module.billing;

import android.app.Activity;

public final class BillingStandIn {

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    /* always false: the stand-in answers unpaid; only test code may change it */
    private static boolean paid;

    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(paid);
    }
}
