// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the test ads hold no video.
package com.google.android.gms.ads;

public final class VideoController {
    /** No video plays, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
