// Stand-in for the photofilters library (com.zomato.photofilters): the ready-made filters.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    /**
     * Eight fixed filters are built from brightness, contrast and a colour matrix, and the context
     * is ignored; the library's pack has other named filters built from sub-filters such as tone
     * curves.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright", 40, 1f, null));
        filters.add(new Filter("Punch", 0, 1.4f, null));
        filters.add(new Filter("Vivid", 0, 1.1f, saturation(1.6f)));
        filters.add(new Filter("Mono", 0, 1f, saturation(0f)));
        filters.add(new Filter("Sepia", 0, 1f, new float[]{
                0.393f, 0.769f, 0.189f, 0,
                0.349f, 0.686f, 0.168f, 0,
                0.272f, 0.534f, 0.131f, 0}));
        filters.add(new Filter("Cool", 0, 1f, new float[]{
                0.9f, 0, 0, 0,
                0, 1f, 0, 0,
                0, 0, 1.1f, 20}));
        filters.add(new Filter("Warm", 10, 1f, new float[]{
                1.1f, 0, 0, 20,
                0, 1f, 0, 0,
                0, 0, 0.9f, 0}));
        filters.add(new Filter("Negative", 0, 1f, new float[]{
                -1, 0, 0, 255,
                0, -1, 0, 255,
                0, 0, -1, 255}));
        return filters;
    }

    /** Colour matrix that mixes each channel with the pixel's luma: 0 is grey, 1 unchanged. */
    private static float[] saturation(float s) {
        float r = 0.299f * (1 - s);
        float g = 0.587f * (1 - s);
        float b = 0.114f * (1 - s);
        return new float[]{
                r + s, g, b, 0,
                r, g + s, b, 0,
                r, g, b + s, 0};
    }
}
