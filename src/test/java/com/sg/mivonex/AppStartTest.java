/*
 * Robolectric test of the launch path. It finds the launcher activity through the package manager
 * instead of naming a class, so it follows whatever the manifest declares. It advances virtual
 * time until the splash has asked for permissions including CAMERA, then grants every requested
 * permission and reports that result. Finally it builds the home screen from the intent the splash
 * started. saveScreen renders the window at each step for later viewing.
 */
package com.sg.mivonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.common.module.server.StubServer;
import com.sg.mivonex.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The app's start: the manifest's launcher activity, the permissions granted as a user would,
 * on to the home screen, with the maker's server stand-in running. Each screen it shows is saved
 * as a PNG under target/screens/ (run alone: mvn test -Dtest=AppStartTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherAsksForPermissionsThenOpensHome() throws Exception {
        // The server is stopped in the finally block, so a failing assertion still frees port 8089
        // for the next run.
        StubServer server = StubServer.start(8089);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull(launch);
            // setup() drives create, start and resume, so the splash is laid out and can be drawn
            // at once.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            saveScreen(splash, "1-splash");

            // Four seconds of virtual time on the main looper lets delayed splash work run; the
            // permission request is only checked after that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            ShadowActivity shadow = shadowOf(splash);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            assertNotNull("permissions asked for", request);
            assertTrue(Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.CAMERA));
            // Before home, the shadow records an intent with ACTION_REQUEST_PERMISSIONS as the
            // next started activity, and the test requires it.
            Intent asked = shadow.getNextStartedActivity();
            assertEquals("home waits for the permissions", PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());

            // Granting in the shadow application first makes later permission checks agree with
            // the array passed to onRequestPermissionsResult.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

            // Only after the grant does the next started intent name MainActivity. Robolectric
            // does not launch it, so it is replayed through buildActivity.
            Intent next = shadow.getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Runs what MainActivity posted during setup before the screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            saveScreen(home, "2-home");
        } finally {
            server.stop();
        }
    }

    /**
     * Draws the decor view at its current laid-out size into an ARGB bitmap and writes it as a
     * PNG. mkdirs creates target/screens on the first call and is harmless once the folder exists.
     */
    static void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
