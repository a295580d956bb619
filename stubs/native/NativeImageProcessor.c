// Stand-in for the photofilters library's native part (libNativeImageProcessor): colour transforms on ARGB pixels.
#include <jni.h>

static int clamp(float v) {
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

/* Runs BODY over every pixel's R, G and B (alpha kept) and hands the same array back. */
#define FOR_EACH_PIXEL(env, pixels, BODY)                                   \
    jsize n = (*env)->GetArrayLength(env, pixels);                          \
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);               \
    for (jsize i = 0; i < n; i++) {                                         \
        unsigned int c = (unsigned int) p[i];                               \
        float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;     \
        float nr, ng, nb;                                                   \
        BODY                                                                \
        p[i] = (jint) ((c & 0xff000000u) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb)); \
    }                                                                       \
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);                     \
    return pixels;

/* Adds value (-255..255) to each channel. */
JNIEXPORT jintArray JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doBrightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value, jint width, jint height) {
    FOR_EACH_PIXEL(env, pixels, { nr = r + value; ng = g + value; nb = b + value; })
}

/* Scales each channel's distance from mid-grey by value (1 keeps the picture). */
JNIEXPORT jintArray JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doContrast(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value, jint width, jint height) {
    FOR_EACH_PIXEL(env, pixels, {
        nr = (r - 128) * value + 128; ng = (g - 128) * value + 128; nb = (b - 128) * value + 128;
    })
}

/* Applies a 3x4 colour matrix: each output channel = m0*R + m1*G + m2*B + m3 (row by row). */
JNIEXPORT jintArray JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doColorMatrix(
        JNIEnv *env, jclass cls, jintArray pixels, jfloatArray matrix, jint width, jint height) {
    float m[12];
    (*env)->GetFloatArrayRegion(env, matrix, 0, 12, m);
    FOR_EACH_PIXEL(env, pixels, {
        nr = m[0] * r + m[1] * g + m[2] * b + m[3];
        ng = m[4] * r + m[5] * g + m[6] * b + m[7];
        nb = m[8] * r + m[9] * g + m[10] * b + m[11];
    })
}
