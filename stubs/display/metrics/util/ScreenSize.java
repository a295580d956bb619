// Stand-in for the maker's screen-metrics module (display.metrics.util): the stored screen width.
package display.metrics.util;

import android.content.res.Resources;

public class ScreenSize {

    private static int width;

    public static void setWidth(int w) {
        width = w;
    }

    /** The width stored by CommonUtils.setWindowDimensions, or the system display's before that. */
    public static int getWidth() {
        return width > 0 ? width : Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
