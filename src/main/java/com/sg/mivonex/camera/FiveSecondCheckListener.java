package com.sg.mivonex.camera;

import android.widget.CompoundButton;

import com.common.module.storage.AppPref;

class FiveSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CameraActivity activity;

    FiveSecondCheckListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition acts. Unchecking leaves the limit to whichever option became
        // checked.
        if (isChecked) {
            // The limit is in milliseconds. The same value is saved under "time".
            activity.timeLimit = 5000;
            AppPref.getInstance(activity).setValue("time", 5000);
            // The old timer is replaced: 5000 ms at 1000 ms ticks gives five ticks.
            activity.countdownTimer = activity.new CountdownTimer(activity.timeLimit, 1000L);
            activity.tvTimer.setText("00:05");
            activity.hideTimeOptions();
        }
    }


}
