/*
 * Video end callback that only runs the default behavior.
 */
package com.sg.mivonex.utils;

import com.google.android.gms.ads.VideoController;

final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
