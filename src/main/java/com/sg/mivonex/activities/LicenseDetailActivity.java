package com.sg.mivonex.activities;

import android.os.Bundle;

import app.common.ads.callback.OnCompleteListener;

import com.sg.mivonex.R;

/**
 * Shows the licences of the libraries that the app ships (the licenses_text string).
 */
public class LicenseDetailActivity extends BaseActivity {

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_license_detail;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }
}
