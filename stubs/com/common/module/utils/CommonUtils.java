// Stand-in for the maker's common module (com.common.module): stores the window size for the size scaler.
package com.common.module.utils;

import android.content.Context;

import display.metrics.util.ScreenSize;

public class CommonUtils {

    public static void setWindowDimensions(Context context) {
        ScreenSize.setWidth(context.getResources().getDisplayMetrics().widthPixels);
    }
}
