/*
 * Click listener given to the Play Store dialog for one advertisement item; when clicked it passes
 * that item's Play Store address to the owning screen's openPlayStore.
 */
package com.sg.mivonex.activities;

import android.view.View;

import com.common.module.model.AdsOfThisCategory;

class AdvertisementOpenListener implements View.OnClickListener {
    final AdvertisementItemAdapter owner;
    final AdsOfThisCategory category;

    AdvertisementOpenListener(AdvertisementItemAdapter adapter, AdsOfThisCategory category) {
        this.owner = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.openPlayStore(category.getPlayStoreUrl());
    }
}
