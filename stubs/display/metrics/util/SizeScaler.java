// Stand-in for the maker's screen-metrics module (display.metrics.util): design sizes scaled to the screen.
package display.metrics.util;

public class SizeScaler {

    /** Design width the sizes are given for. */
    private static final int DESIGN_WIDTH = 720;

    public static int scale(int size) {
        return size * ScreenSize.getWidth() / DESIGN_WIDTH;
    }
}
