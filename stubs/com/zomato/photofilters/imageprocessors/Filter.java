// Stand-in for the photofilters library (com.zomato.photofilters): a named filter run by the native processor.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private final String name;
    private final int brightness;
    private final float contrast;
    /** 3x4 colour matrix (rows R, G, B: three factors and an offset), or null. */
    private final float[] colorMatrix;

    public Filter(String name, int brightness, float contrast, float[] colorMatrix) {
        this.name = name;
        this.brightness = brightness;
        this.contrast = contrast;
        this.colorMatrix = colorMatrix;
    }

    public String getName() {
        return name;
    }

    /** Filters the bitmap's pixels; a mutable bitmap is changed in place, else a copy is returned. */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        if (brightness != 0) {
            pixels = NativeImageProcessor.doBrightness(pixels, brightness, w, h);
        }
        if (contrast != 1f) {
            pixels = NativeImageProcessor.doContrast(pixels, contrast, w, h);
        }
        if (colorMatrix != null) {
            pixels = NativeImageProcessor.doColorMatrix(pixels, colorMatrix, w, h);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
