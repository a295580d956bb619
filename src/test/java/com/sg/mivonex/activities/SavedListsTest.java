/*
 * Checks the two saved-file lists, the screens they open, and their selection and delete flows,
 * against files the tests create in the app's fixed video and picture folders. clearFolders
 * empties both folders before each test. video() renders real clips with the ffmpeg command line
 * and registers their length with the metadata shadow. picture() compresses a Bitmap. Every file's
 * modification time is a shared base plus a time argument, so list order follows that argument.
 * Helpers read rows through the RecyclerView's view holders, and loaded() polls until the
 * background load has produced the expected rows.
 */
package com.sg.mivonex.activities;

import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.mivonex.R;
import com.sg.mivonex.UserSteps;
import com.sg.mivonex.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "My videos" and "My Slophies": the saved files listed newest first, opened, shared, selected and
 * deleted, and the empty view. The files are written here: clips from ffmpeg's test source,
 * pictures from Bitmaps, with set modification times.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {

    /**
     * These are the folders the list screens read; tests write here directly, so a file left from
     * another test would show up in the list.
     */
    private final File videoDir = new File(AppConstants.slophiesVideoDir);
    private final File imageDir = new File(AppConstants.slophiesImagesDir);

    @Before
    public void clearFolders() throws Exception {
        UserSteps.enableTaps();
        UserSteps.decodeOnMainThreadFirst();
        // The folders are fixed when AppConstants loads; the FileProvider's root must be theirs.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConstants.slophiesDir).getParent());
        // mkdirs comes first so that listFiles has a folder to list and does not return null on a
        // first run.
        for (File dir : new File[]{videoDir, imageDir}) {
            dir.mkdirs();
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    @Test
    public void myVideosNewestFirstPlayShareAndDeleteSelected() throws Exception {
        // Times 1000, 3000 and 2000 give the order b, c, a. The text file, though newest, must
        // stay out of the list, so three rows are expected.
        File a = video("a.mp4", 1, 1000), b = video("b.mp4", 2, 3000), c = video("c.mp4", 3, 2000);
        File other = write(new File(videoDir, "notes.txt"), 4000);
        SlowMoListActivity activity = Robolectric.buildActivity(SlowMoListActivity.class).setup().get();
        RecyclerView list = loaded(activity.rvVideoList, 3);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), texts(list, R.id.tvVideoName));
        // Durations come from the registered metadata, seconds × 1000 ms, shown as m:ss, so 2
        // seconds reads 0:02.
        assertEquals(Arrays.asList("0:02", "0:03", "0:01"), texts(list, R.id.tvDuration));

        // A row tap opens the share screen with the path under saveImageFilePathKey, while the
        // share icon passes it as videoFilePath.
        row(list, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalShareVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(b.getPath(), play.getStringExtra(AppConstants.saveImageFilePathKey));
        row(list, 1).findViewById(R.id.iv_share).performClick();
        Intent toShare = shadowOf(activity).getNextStartedActivity();
        assertEquals(c.getPath(), toShare.getStringExtra("videoFilePath"));
        FinalShareVideoActivity share = Robolectric.buildActivity(FinalShareVideoActivity.class, toShare).setup().get();
        click(share.ivMore);
        // ivMore starts an intent that wraps the send in EXTRA_INTENT, and that send must be typed
        // as an mp4 clip.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a clip", "video/mp4", send.getType());

        FinalShareVideoActivity player = Robolectric.buildActivity(FinalShareVideoActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoDemo);
        assertEquals(b.getPath(), video.getVideoPath());
        // The video view's listeners are called by hand, with no real player: prepared starts
        // playback and hides the play icon, and completion shows it again.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(player.videoDemo.isPlaying());
        assertEquals(View.INVISIBLE, player.ivPlayPause.getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, player.ivPlayPause.getVisibility());

        // A long press selects row 0 (b) and a tap adds row 2 (a). The delete then removes exactly
        // those two, keeping c and the text file, and the delete icon hides afterwards.
        row(list, 0).performLongClick();
        idle();
        click(row(list, 2));
        delete(activity.ivDelete);
        assertFalse(b.exists() || a.exists());
        assertTrue(c.exists() && other.exists());
        assertEquals(Arrays.asList("c.mp4"), texts(list, R.id.tvVideoName));
        assertEquals(activity.getString(R.string.delete_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.ivDelete.getVisibility());
    }

    @Test
    public void mySlophiesNewestFirstPreviewShareAndDeleteAll() throws Exception {
        // Times 1000, 3000 and 2000 order y, Z, x. Z.JPG is listed despite its upper-case
        // extension, and the text file is left out.
        File x = picture("x.png", 1000), y = picture("y.jpg", 3000), z = picture("Z.JPG", 2000);
        File other = write(new File(imageDir, "notes.txt"), 4000);
        SlophiesListActivity activity = Robolectric.buildActivity(SlophiesListActivity.class).setup().get();
        RecyclerView list = loaded(activity.rvVideoList, 3);
        assertEquals(Arrays.asList("y.jpg", "Z.JPG", "x.png"), texts(list, R.id.tvVideoName));

        row(list, 1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(z.getPath(), preview.getStringExtra(AppConstants.saveImageFilePathKey));
        row(list, 0).findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(y.getPath(), share.getStringExtra(AppConstants.saveImageFilePathKey));
        FinalShareVideoActivity shared = Robolectric.buildActivity(FinalShareVideoActivity.class, share).setup().get();
        // Opened with a picture path, the share screen shows the image preview and hides the video
        // view.
        assertEquals(View.VISIBLE, shared.ivImgPreview.getVisibility());
        assertEquals(View.GONE, shared.videoDemo.getVisibility());

        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // With no matching app in the test device, tapping ivWhatsApp shows the not-available
        // toast.
        screen.ivWhatsApp.performClick();
        assertEquals(screen.getString(R.string.application_not_available), ShadowToast.getTextOfLatestToast());
        idle();
        // The general share sets no package. Its EXTRA_STREAM is a content URI that the test
        // queries back: the display name and size must match Z.JPG.
        screen.ivMore.performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
        try (Cursor sent = screen.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(sent.moveToFirst());
            assertEquals(z.getName(), sent.getString(sent.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(z.length(), sent.getLong(sent.getColumnIndex(OpenableColumns.SIZE)));
        }
        idle();

        // Entering selection and then tapping select-all marks all three pictures. Deletion leaves
        // only the text file, and the empty view replaces the list.
        row(list, 0).performLongClick();
        idle();
        click(activity.cbSelectAll);
        delete(activity.ivDelete);
        assertFalse(x.exists() || y.exists() || z.exists());
        assertTrue(other.exists());
        assertEquals(View.VISIBLE, activity.llEmptyViewMain.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void selectionRulesOfBothLists() throws Exception {
        // Three videos and three pictures at times 0, 1000 and 2000, enough rows to reach the
        // all-ticked state by taps alone.
        for (int i = 0; i < 3; i++) {
            video(i + ".mp4", 1, i * 1000);
            picture(i + ".png", i * 1000);
        }
        SlowMoListActivity videos = Robolectric.buildActivity(SlowMoListActivity.class).setup().get();
        checkSelectionRules(videos, loaded(videos.rvVideoList, 3), videos.cbSelectAll, videos.ivDelete, videos.ivBack);
        SlophiesListActivity pictures = Robolectric.buildActivity(SlophiesListActivity.class).setup().get();
        checkSelectionRules(pictures, loaded(pictures.rvVideoList, 3), pictures.cbSelectAll, pictures.ivDelete, pictures.ivBack);
    }

    /**
     * Runs the same steps on either list, with the controls passed in, since both screens expose
     * the same ones.
     */
    private void checkSelectionRules(Activity activity, RecyclerView list, CompoundButton all, View delete, View back) {
        // A long press ticks only its row and shows delete, while select-all stays clear.
        row(list, 0).performLongClick();
        idle();
        assertEquals(Arrays.asList(true, false, false), checks(list));
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(all.isChecked());
        // Tapping rows 1 and 2 ticks every row, which checks select-all; tapping row 1 again
        // clears it.
        click(row(list, 1));
        click(row(list, 2));
        assertTrue("checked while all are", all.isChecked());
        click(row(list, 1));
        assertEquals(Arrays.asList(true, false, true), checks(list));
        assertFalse(all.isChecked());
        // While selecting, a tap toggles the box and starts no activity.
        assertNull("taps in selection open nothing", shadowOf(activity).getNextStartedActivity());

        // The first select-all tap ticks all three. The second clears them all and ends selection,
        // hiding delete.
        click(all);
        assertEquals(Arrays.asList(true, true, true), checks(list));
        click(all);
        assertEquals(Arrays.asList(false, false, false), checks(list));
        assertEquals(View.GONE, delete.getVisibility());

        // Unticking the only ticked row ends selection, so the next tap opens the file again.
        row(list, 0).performLongClick();
        idle();
        click(row(list, 0));
        assertEquals(View.GONE, delete.getVisibility());
        row(list, 1).performClick();
        assertNotNull("unticking the last leaves selection", shadowOf(activity).getNextStartedActivity());

        // Back during selection clears the ticks and keeps the screen open. Only a later back,
        // with nothing selected, finishes it.
        row(list, 2).performLongClick();
        idle();
        click(back);
        assertFalse("back clears the selection first", activity.isFinishing());
        assertEquals(Arrays.asList(false, false, false), checks(list));
        assertEquals(View.GONE, delete.getVisibility());
        row(list, 0).performClick();
        assertNotNull("then a tap opens again", shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        SlowMoListActivity activity = Robolectric.buildActivity(SlowMoListActivity.class).setup().get();
        View empty = activity.llEmptyViewMain;
        // The load of the empty folder finishes asynchronously, so the test polls until the
        // no-video message is on screen.
        waitFor(() -> shows(empty, activity.getString(R.string.no_slowmo_video)));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.rvVideoList.getVisibility());
    }

    /**
     * findViewsWithText matches the text views under empty whose text contains the string,
     * ignoring case. The result is true only when the first match and all its ancestors are
     * visible.
     */
    private static boolean shows(View empty, String text) {
        ArrayList<View> found = new ArrayList<>();
        empty.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's background load to show count rows. */
    private static RecyclerView loaded(RecyclerView list, int count) throws InterruptedException {
        // Attached children prove that rows were laid out. The adapter must then hold exactly
        // count items, so a list that grew past count fails.
        waitFor(() -> list.getChildCount() >= count);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // The position must be bound: findViewHolderForAdapterPosition returns null for a row that
        // is not.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Idles first so that adapter changes the screen posted reach the rows before their text
        // is read.
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<Boolean> checks(RecyclerView list) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((CheckBox) row(list, i).findViewById(R.id.cbVideo)).isChecked());
        }
        return out;
    }

    /** Taps delete and confirms in the dialog. */
    private static void delete(View delete) {
        delete.performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete));
    }

    private File video(String name, int seconds, long time) throws Exception {
        File file = new File(videoDir, name);
        // Runs ffmpeg on the host to render the given seconds of its test pattern at 64x48 and 10
        // frames a second. -y overwrites an existing file and inheritIO puts errors in the test
        // log. A non-zero exit fails the test, so ffmpeg must be on the PATH.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=10", "-t", String.valueOf(seconds), file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // The device's media index knows each clip's length.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        // Uses the same base as write(), so clips and pictures order by the time argument alone.
        file.setLastModified(1_700_000_000_000L + time);
        return file;
    }

    private File picture(String name, long time) throws Exception {
        File file = new File(imageDir, name);
        // A small solid-blue image, stored as PNG when the name ends in png and as JPEG otherwise,
        // so Z.JPG becomes a JPEG.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return write(file, time);
    }

    private static File write(File file, long time) throws Exception {
        // Only a missing file is created, empty; an existing picture keeps its contents and just
        // gets the new time.
        if (!file.exists()) {
            new FileOutputStream(file).close();
        }
        file.setLastModified(1_700_000_000_000L + time);
        return file;
    }
}
