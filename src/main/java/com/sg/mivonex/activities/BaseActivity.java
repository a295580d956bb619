package com.sg.mivonex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ads.callback.OnCompleteListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: sets the layout, binds its views and keeps the list of started screens,
 * which ActivityStackCheckTask turns into BaseApplication.appInBackground.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The screens between onStart and onStop. */
    static final List<BaseActivity> activeActivities = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    protected abstract Integer getLayoutResId();

    /** Told when a flow of AdsConsentActivity ends; null when the screen needs no call. */
    protected abstract OnCompleteListener getCompletionListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activeActivities.add(this);
        handler.post(new ActivityStackCheckTask(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        activeActivities.remove(this);
        handler.post(new ActivityStackCheckTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound fields are null from here on, which late callbacks check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showToast(String message) {
        showToastMessage(message, false);
    }

    public void showToastMessage(String message, boolean isLong) {
        Toast.makeText(this, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showCenteredToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }
}
