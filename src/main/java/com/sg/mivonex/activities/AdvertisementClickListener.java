/*
 * Turns a click on a view bound for the advertisement screen into a call to that activity's
 * no-argument onViewClicked; DebouncingOnClickListener drops a click that arrives right after one
 * it has just handled.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvertisementClickListener extends DebouncingOnClickListener {
    final AdvertisementActivity_ViewBinding viewBinding;
    final AdvertisementActivity activity;

    AdvertisementClickListener(AdvertisementActivity_ViewBinding advertisementActivity_ViewBinding, AdvertisementActivity advertisementActivity) {
        this.viewBinding = advertisementActivity_ViewBinding;
        this.activity = advertisementActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
