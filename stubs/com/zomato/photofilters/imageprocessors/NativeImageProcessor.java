// Stand-in for the photofilters library (com.zomato.photofilters): the JNI entry points of libNativeImageProcessor.
package com.zomato.photofilters.imageprocessors;

/** Each method transforms the ARGB pixels in place and returns the same array. */
public final class NativeImageProcessor {
    private NativeImageProcessor() {
    }

    public static native int[] doBrightness(int[] pixels, int value, int width, int height);

    public static native int[] doContrast(int[] pixels, float value, int width, int height);

    public static native int[] doColorMatrix(int[] pixels, float[] matrix, int width, int height);
}
