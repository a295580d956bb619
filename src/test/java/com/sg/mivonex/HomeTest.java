/*
 * Robolectric tests of the splash's permission gate and the home screen's navigation. The first
 * test denies only the first requested permission and checks that the splash never moves on to
 * home and does not finish. The second taps each home button in turn, matches the started intent's
 * class, then presses back and expects the exit screen.
 */
package com.sg.mivonex;

import static com.sg.mivonex.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sg.mivonex.activities.AdvertisementActivity;
import com.sg.mivonex.activities.ExitActivity;
import com.sg.mivonex.activities.MainActivity;
import com.sg.mivonex.activities.SettingActivity;
import com.sg.mivonex.activities.SlophiesListActivity;
import com.sg.mivonex.activities.SlowMoListActivity;
import com.sg.mivonex.activities.SplashActivity;
import com.sg.mivonex.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Splash and home: a denied permission keeps the user off home; each home button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void deniedPermissionKeepsSplashOffHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The array starts as all zeros, which is PERMISSION_GRANTED. Only index 0 is set to
        // denied, and the other permissions are also granted in the shadow application, so the
        // first one is the only refusal.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        for (int i = 1; i < results.length; i++) {
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions[i]);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Another four seconds gives any countdown the chance to open home if the denial were
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // The first started intent is the permission request from the initial launch; nothing may
        // follow it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull("the ad and the countdown move on once, and not home", shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensExit() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // buttons and screens are parallel arrays: the button at index i must open the activity at
        // index i, so both must be edited together.
        int[] buttons = {R.id.llCamera, R.id.llMyVideos, R.id.llMySlophies, R.id.llSettings, R.id.llMoreApps};
        Class<?>[] screens = {CameraActivity.class, SlowMoListActivity.class, SlophiesListActivity.class,
                SettingActivity.class, AdvertisementActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            // getNextStartedActivity consumes each intent, so every iteration sees only the one
            // its own tap started.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
