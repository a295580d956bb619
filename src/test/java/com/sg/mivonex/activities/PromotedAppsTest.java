/*
 * Drives the exit screen, the promoted-apps list screen and the ad-bearing screens. Each runs
 * either against a server-ad JSON that cacheAds writes into the app's files folder, or, with no
 * file cached, against a local stub server. Each test builds activities through Robolectric, then
 * drains the main looper so work the screens post settles before views are read. The cached file
 * is state shared between steps: a later cacheAds overwrites it and the next openExit reads the
 * new content, and one test deletes it so the second screen must fetch again.
 */
package com.sg.mivonex.activities;

import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.offline;
import static com.sg.mivonex.UserSteps.shown;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.server.StubServer;
import com.common.module.storage.AppPref;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.MediaUtils;
import com.sg.mivonex.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * The promoted apps of the server-ad JSON: the exit screen's slots by count, its taps and privacy
 * row, the "more apps" list, the ads that screens place, and all of it offline.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    /** Caches a server-ad JSON of n apps, "App 0".. with store URLs https://store.test/0.. */
    private static void cacheAds(int n) throws Exception {
        // Builds the comma-separated app objects with no comma before the first, so n = 3 gives
        // App 0, App 1 and App 2 with URLs ending /0, /1 and /2, and n = 0 leaves the array empty.
        StringBuilder apps = new StringBuilder();
        for (int i = 0; i < n; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"app_name\":\"App ").append(i)
                    .append("\",\"app_logo\":\"\",\"play_store_url\":\"https://store.test/").append(i).append("\"}");
        }
        // The file goes under the application's files folder with the name the app reads, so each
        // call replaces what an earlier call in the same test wrote.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), AppConstants.adDataFileName);
        try (FileWriter out = new FileWriter(file)) {
            // One category holds all n apps, beside the privacy address that the exit screen's
            // policy row passes on.
            out.write("{\"privacy_url\":\"https://policy.test/\",\"data\":[{\"ads_of_this_category\":[" + apps + "]}]}");
        }
    }

    private static ExitActivity openExit() {
        // setup() takes the activity through create, start and resume; idling afterwards lets work
        // posted during startup finish before the views are checked.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Two and three ads fill only the first row and four fill both. Reopening after each cacheAds
     * picks up the rewritten file, and with four ads a set proves that the four slots show four
     * different apps.
     */
    @Test
    public void exitLaysOutTwoThreeAndFourOrMoreAds() throws Exception {
        cacheAds(2);
        ExitActivity exit = openExit();
        assertTrue(shown(exit, R.id.rlAdLayout) && shown(exit, R.id.llHorizontal1));
        assertFalse(shown(exit, R.id.llHorizontal2));
        // With two apps the two visible slots must differ, not repeat one app.
        assertFalse(text(exit, R.id.tvAds1).equals(text(exit, R.id.tvAds2)));

        cacheAds(3);
        exit = openExit();
        assertTrue("three ads show the first row", shown(exit, R.id.rlAdLayout) && shown(exit, R.id.llHorizontal1));
        assertFalse(shown(exit, R.id.llHorizontal2));

        cacheAds(4);
        exit = openExit();
        assertTrue(shown(exit, R.id.rlAdLayout) && shown(exit, R.id.llHorizontal1) && shown(exit, R.id.llHorizontal2));
        Set<String> names = new HashSet<>();
        for (int id : new int[]{R.id.tvAds1, R.id.tvAds2, R.id.tvAds3, R.id.tvAds4}) {
            assertTrue(text(exit, id).startsWith("App "));
            names.add(text(exit, id));
        }
        assertEquals("four distinct apps of 4", 4, names.size());
    }

    @Test
    public void exitSlotOpensStorePrivacyRowAndButtonsClose() throws Exception {
        cacheAds(4);
        ExitActivity exit = openExit();
        // The expected URL comes from the slot's name: substring(4) drops "App " from "App k", so
        // "App 2" expects the store URL ending /2.
        String app = text(exit, R.id.tvAds3);
        click(exit.findViewById(R.id.llAds3));
        // The slot tap only opens a confirmation dialog; the store intent starts once its yes
        // button is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.test/" + app.substring(4), store.getDataString());

        // The policy row starts the privacy activity with the cached privacy_url as its url extra.
        click(exit.findViewById(R.id.rlPolicy));
        Intent policy = shadowOf(exit).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://policy.test/", policy.getStringExtra("url"));

        // Both no and yes end the exit screen; yes is tried on a fresh instance because the first
        // one is already finishing.
        click(exit.findViewById(R.id.btnNo));
        assertTrue(exit.isFinishing());
        ExitActivity again = openExit();
        click(again.findViewById(R.id.btnYes));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutCacheBothScreensFetchFromTheServer() throws Exception {
        // With no cached file the screens must load their apps from the stub server on this port;
        // finally stops it even when an assertion fails.
        StubServer server = StubServer.start(8089);
        try {
            ExitActivity exit = openExit();
            // The load completes asynchronously, so the test polls for the ad layout instead of
            // idling once.
            waitFor(() -> shown(exit, R.id.rlAdLayout));
            assertTrue(shown(exit, R.id.llHorizontal2));
            // The fetched reply is kept where MediaUtils.getAdsJson reads it.
            assertTrue(MediaUtils.getAdsJson(exit).contains("Video Trimmer"));

            // Deleting the stored reply makes the list screen fetch again instead of reusing what
            // the exit screen saved.
            new File(exit.getFilesDir(), AppConstants.adDataFileName).delete();
            AdvertisementActivity more = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
            RecyclerView list = more.findViewById(R.id.rvAdvertisement);
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(6, list.getAdapter().getItemCount());
            assertFalse(shown(more, R.id.llEmptyViewMain));

            // Like an exit slot, the second row opens the store only after the dialog's yes.
            click(list.getChildAt(1));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
            assertEquals("https://play.google.com/store/apps/details?id=com.example.quickscanner",
                    shadowOf(more).getNextStartedActivity().getDataString());
            click(more.findViewById(R.id.ivBack));
            assertTrue(more.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineWithoutCacheShowsNoApps() {
        // Offline with no cache, the exit screen hides the ad block and the policy row, since no
        // privacy address was read.
        offline();
        ExitActivity exit = openExit();
        assertFalse(shown(exit, R.id.rlAdLayout));
        assertFalse("no privacy link without its address", exit.findViewById(R.id.rlPolicy).isShown());
        // The empty slot is still tapped to prove no dialog appears.
        click(exit.findViewById(R.id.llAds1));
        assertTrue("a slot with no apps does nothing", ShadowDialog.getLatestDialog() == null);

        AdvertisementActivity more = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(more, R.id.llEmptyViewMain));
        // The empty view's last child holds the message text.
        android.view.ViewGroup empty = more.findViewById(R.id.llEmptyViewMain);
        assertEquals(more.getString(R.string.no_promoted_apps),
                ((TextView) empty.getChildAt(empty.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void screensPlaceTheirAdsUntilAdsAreRemoved() throws Exception {
        // Both screens are built before a single idle. Each then holds its own ad: one banner view
        // in home's rlAds, one native ad view in the share screen's flNativeAd.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FinalShareVideoActivity share = Robolectric.buildActivity(FinalShareVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home, R.id.rlAds));
        assertEquals("home's banner", 1, home.rlAds.getChildCount());
        assertEquals("the share screen's native ad", 1, share.flNativeAd.getChildCount());

        // After the remove-ads preference is set, rebuilt screens leave both containers empty, and
        // even a four-app cache no longer shows the exit screen's promoted apps.
        AppPref.getInstance(home).setValue("REMOVE_ADS_KEY", true);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        share = Robolectric.buildActivity(FinalShareVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(home, R.id.rlAds));
        assertEquals(0, home.rlAds.getChildCount() + share.flNativeAd.getChildCount());
        cacheAds(4);
        assertFalse("no promoted apps once ads are removed", shown(openExit(), R.id.rlAdLayout));
    }
}
