// Stand-in for the maker's shared module (com.module): its confirmation dialogs.
package com.module.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class Utils {

    public static void showRateAppDialog(Activity activity, View.OnClickListener listener) {
        show(activity, "Rate this app", "If you enjoy this app, please take a moment to rate it.",
                "Rate now", "Later", listener);
    }

    public static void showDialogBuyAdFree(Activity activity, View.OnClickListener listener) {
        show(activity, "Go ad-free", "Remove all ads from the app with a one-time purchase.",
                "Buy", "Cancel", listener);
    }

    /** An AlertDialog whose positive button closes it and calls the listener with that button. */
    private static void show(Activity activity, String title, String message, String yes, String no,
                             View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, (d, which) ->
                        listener.onClick(((AlertDialog) d).getButton(which)))
                .setNegativeButton(no, null)
                .create();
        dialog.show();
    }
}
