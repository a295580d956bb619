package com.sg.mivonex.camera;

import android.widget.CompoundButton;

import com.common.module.storage.AppPref;

class ElevenSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CameraActivity activity;

    ElevenSecondCheckListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition acts. Unchecking leaves the limit to whichever option became
        // checked.
        if (isChecked) {
            // The limit is in milliseconds. The same value is saved under "time".
            activity.timeLimit = 11000;
            AppPref.getInstance(activity).setValue("time", 11000);
            // The old timer is replaced: 11000 ms at 1000 ms ticks gives eleven ticks.
            activity.countdownTimer = activity.new CountdownTimer(activity.timeLimit, 1000L);
            activity.tvTimer.setText("00:11");
            activity.hideTimeOptions();
        }
    }
}
