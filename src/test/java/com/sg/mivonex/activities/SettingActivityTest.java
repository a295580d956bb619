/*
 * Drives the settings activity under Robolectric and checks, from the user's side, which rows
 * show, what each tap starts and what it stores. Every test begins with AppConstants.consent
 * cleared and a StubServer listening on port 8089. Every test ends with that server stopped and
 * BillingStandIn's static paid flag reset by reflection, so no test leaks state into the next.
 * Stored flags are written through AppPref before open() builds the activity, and open() drains
 * the main looper so posted work has run before any assertion.
 */
package com.sg.mivonex.activities;

import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.offline;
import static com.sg.mivonex.UserSteps.shown;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.billing.BillingStandIn;
import com.common.module.server.StubServer;
import com.common.module.storage.AppPref;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The settings screen as a user runs it: its rows by the stored flags, the plain rows, the
 * privacy policy and consent through the maker's server stand-in, the ad-free purchase and the
 * offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Replaced by privacyFetchesConsentThenOpensItsUrl, which stops and restarts it, so tearDown
     * always stops whichever instance is current.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A consent loaded by an earlier test would survive in this static field; clearing it
        // makes each test start without one, and offlineRowsShowTheInternetDialog asserts it is
        // still null at the end.
        AppConstants.consent = null;
        server = StubServer.start(8089);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // paid is static, so a test that sets it true would otherwise make purchases in later
        // tests succeed.
        setPaid(false);
    }

    /**
     * Writes BillingStandIn's private static paid field; the receiver is null because the field is
     * static, and getDeclaredField throws if no field has that name.
     */
    private static void setPaid(boolean paid) throws Exception {
        Field field = BillingStandIn.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    /**
     * Stores the three flags the settings rows depend on; call it before open(), because the rows
     * are checked right after the activity is created.
     */
    private static void flags(boolean store, boolean eea, boolean removeAds) {
        AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());
        pref.setValue("IS_FROM_PLAY_STORE", store);
        pref.setValue("EEA_USER", eea);
        pref.setValue("REMOVE_ADS_KEY", removeAds);
    }

    /**
     * setup() runs create, start, resume and the first layout; idling the main looper then runs
     * anything those steps posted.
     */
    private static SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the positive button of the latest AlertDialog, which in these tests is the one
     * opened by tapping llInApp.
     */
    private static void buy() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void rowsFollowStoredFlags() {
        // store, eea, removeAds -> consent row, purchase row, banner
        boolean[][] cases = {
                {false, true, false, false, false, true},
                {true, false, false, false, true, true},
                {true, true, false, true, true, true},
                {true, true, true, false, false, false},
        };
        // Each row holds three inputs and three expected visibilities; for example {true, true,
        // false, true, true, true} is a store install of an EEA user with ads kept and expects
        // consent row, purchase row and banner all shown, while the last row, with ads removed,
        // expects all three hidden.
        for (boolean[] c : cases) {
            flags(c[0], c[1], c[2]);
            SettingActivity activity = open();
            // All four cases share one test, so the label names the failing case in the assertion
            // message.
            String at = "case " + c[0] + "," + c[1] + "," + c[2];
            assertEquals(at, c[3], shown(activity, R.id.llConsent));
            assertEquals(at, c[4], shown(activity, R.id.llInApp));
            assertEquals(at, c[5], shown(activity, R.id.rlAds));
        }
    }

    @Test
    public void rateShareLicencesAndUpdateOpenTheirScreens() {
        SettingActivity activity = open();
        // Both the rate dialog and the update dialog are expected to start this market: URI for
        // the app's own package.
        String store = "market://details?id=" + activity.getPackageName();

        click(activity.findViewById(R.id.llRateApp));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // what its own tap started.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity.findViewById(R.id.llShareApp));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the intent wrapped as the chooser's EXTRA_INTENT, not on the
        // chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(activity.getString(R.string.share_app_message)));
        assertTrue(text, text.endsWith("store/apps/details?id=" + activity.getPackageName()));

        click(activity.findViewById(R.id.llLicenses));
        Intent licences = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseDetailActivity.class.getName(), licences.getComponent().getClassName());
        // The licences intent is replayed into a real LicenseDetailActivity to check the text it
        // renders.
        LicenseDetailActivity detail = Robolectric.buildActivity(LicenseDetailActivity.class, licences).setup().get();
        String shown = ((TextView) detail.findViewById(R.id.tvLicenses)).getText().toString();
        assertTrue(shown, shown.contains("Glide") && shown.contains("ExoPlayer"));

        click(activity.findViewById(R.id.llCheckUpdate));
        // The update action is a view in the dialog's own layout, so it is clicked directly rather
        // than through a dialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyFetchesConsentThenOpensItsUrl() throws Exception {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.llPrivacy));
        // The activity starts only after the consent fetch completes, so the test polls for it
        // instead of idling once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://www.example.com/privacy-policy", policy.getStringExtra("url"));
        assertTrue("the server's EEA answer is stored", AppPref.getInstance(activity).getValue("EEA_USER", false));

        // cached now: the next tap opens it without asking the server
        server.stop();
        // With the server down, a started activity here can only come from the consent already
        // held after the first tap.
        click(activity.findViewById(R.id.llPrivacy));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // A fresh server is started so tearDown has a running one to stop.
        server = StubServer.start(8089);
    }

    @Test
    public void consentRowFetchesThenStoresTheChoice() throws Exception {
        // Store install, EEA user and ads kept: the only case in rowsFollowStoredFlags that shows
        // the consent row.
        flags(true, true, false);
        SettingActivity activity = open();
        click(activity.findViewById(R.id.llConsent));
        // Polls for the consent dialog, an androidx AlertDialog, which appears only once the fetch
        // returns.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("App maker, Ad network"));
        // The read below defaults IS_PERSONALIZED to true, so a false value proves the negative
        // button wrote it.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));

        AppPref pref = AppPref.getInstance(activity);
        assertFalse(pref.getValue("IS_PERSONALIZED", true));
        assertNull("the choice ends the flow", shadowOf(activity).getNextStartedActivity());
        // Unlike after a purchase, the consent row stays visible once a choice is made.
        assertTrue(shown(activity, R.id.llConsent));
    }

    @Test
    public void purchaseStaysUnpaidUnlessBillingSaysPaid() throws Exception {
        flags(true, true, false);
        SettingActivity activity = open();

        click(activity.findViewById(R.id.llInApp));
        // paid is still false from tearDown's reset, so confirming must store nothing and show the
        // not-completed toast.
        buy();
        assertFalse(AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false));
        assertEquals(activity.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.llInApp) && shown(activity, R.id.rlAds));

        // Only this flag changes between the two attempts, so the different outcome comes from
        // billing reporting paid.
        setPaid(true);
        click(activity.findViewById(R.id.llInApp));
        buy();
        assertTrue(AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false));
        assertFalse(shown(activity, R.id.llInApp));
        // A completed purchase hides the consent row as well as the purchase row and banner,
        // matching the last case of rowsFollowStoredFlags.
        assertFalse(shown(activity, R.id.llConsent));
        assertFalse(shown(activity, R.id.rlAds));
    }

    @Test
    public void offlineRowsShowTheInternetDialog() {
        flags(true, true, false);
        // The connection is cut before the screen opens; each of the three network rows is then
        // expected to show the internet dialog instead of its usual action.
        offline();
        SettingActivity activity = open();
        for (int row : new int[]{R.id.llPrivacy, R.id.llConsent, R.id.llInApp}) {
            click(activity.findViewById(row));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ivClose marks the internet dialog; any other dialog would lack it and give null
            // here.
            assertNotNull("internet dialog for row " + row, dialog.findViewById(R.id.ivClose));
            dialog.findViewById(R.id.ivClose).performClick();
            assertFalse(dialog.isShowing());
        }
        // Nothing was started and no consent was loaded, so no row got past the connection check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppConstants.consent);
    }
}
