/*
 * Adapts a list of category advertisements for the advertisement screen: tapping an item opens a
 * dialog about going to the Play Store, and its listener carries the tapped item.
 */
package com.sg.mivonex.activities;

import android.app.Activity;

import com.common.module.model.AdsOfThisCategory;
import com.module.adapter.AdvertiseAdapter;
import com.sg.mivonex.utils.DialogUtils;

import java.util.List;

class AdvertisementItemAdapter extends AdvertiseAdapter {
    final AdvertisementActivity activity;

    AdvertisementItemAdapter(AdvertisementActivity activity, Activity hostActivity, List<AdsOfThisCategory> items) {
        super(hostActivity, items);
        // Kept so the dialog's listener can reach openPlayStore on this screen.
        this.activity = activity;
    }

    @Override
    public void onClickOfAdvItem(int position, AdsOfThisCategory category) {
        DialogUtils.showNavigateToPlayStoreDialog(activity, category, new AdvertisementOpenListener(this, category));
    }
}
