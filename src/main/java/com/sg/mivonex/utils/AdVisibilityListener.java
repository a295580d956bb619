/*
 * Keeps an ad container hidden until its ad arrives: on load it makes the given container visible,
 * then lets the base listener run.
 */
package com.sg.mivonex.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

final class AdVisibilityListener extends AdListener {
    final ViewGroup container;

    AdVisibilityListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
