package com.sg.mivonex.activities;

import com.sg.mivonex.application.BaseApplication;

/**
 * Sets the application flag depending on whether any activity is still active.
 */

class ActivityStackCheckTask implements Runnable {
    final BaseActivity activity;

    ActivityStackCheckTask(BaseActivity s) {
        this.activity = s;
    }

    @Override
    public void run() {
        if (BaseActivity.activeActivities.size() == 0) {
            BaseApplication.appEnabled = true;
        } else if (BaseApplication.appEnabled) {
            BaseApplication.appEnabled = false;
        }
    }
}
