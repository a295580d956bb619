package com.sg.mivonex.activities;

import com.sg.mivonex.application.BaseApplication;

/**
 * Sets the application's background flag depending on whether any activity is still started.
 */

class ActivityStackCheckTask implements Runnable {
    final BaseActivity activity;

    ActivityStackCheckTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BaseActivity.activeActivities.size() == 0) {
            BaseApplication.appInBackground = true;
        } else if (BaseApplication.appInBackground) {
            BaseApplication.appInBackground = false;
        }
    }
}
