/*
 * Exercises the slow-motion player and the frame-capture screen with real clips written by the
 * ffmpeg command line, so ffmpeg must be runnable on the machine running the tests. A clip is
 * written to external storage and opened in VideoSlowMoActivity, whose edit action is expected to
 * cut frames into AppConstants.slophiesTempDir at five per second, named img001.jpg upward, before
 * starting MivonexCaptureActivity, which lists them in order. The capture screen reads that
 * directory directly, so tests needing a known frame count write frames there themselves or clear
 * it first. The @Before step runs the two UserSteps switches before any activity is built.
 */
package com.sg.mivonex.activities;

import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.decodeOnMainThreadFirst;
import static com.sg.mivonex.UserSteps.enableTaps;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The slow-motion screen: play and scrub a clip made with ffmpeg's test source, cut its frames
 * (fps=5) for the capture screen, pick a frame for the editor, share the clip, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class SlowMoFramesTest {

    @Before
    public void tapsEnabled() throws Exception {
        enableTaps();
        decodeOnMainThreadFirst();
    }

    /** ffmpeg's test source, written to out. */
    private static void testSource(String source, String out) throws Exception {
        // Error output is merged into standard output and discarded, so a failing ffmpeg shows
        // only as a non-zero exit code in the assertion below; -y lets it overwrite an existing
        // out file.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", source, "-pix_fmt", "yuv420p", out)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, p.waitFor());
    }

    /** A 2 s clip of ffmpeg's test source. */
    private static String clip() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // duration=2 at rate=30 gives 60 frames; cut at fps=5 that leaves 10, the count the edit
        // test asserts.
        testSource("testsrc=duration=2:size=320x240:rate=30", clip.getPath());
        return clip.getPath();
    }

    private static VideoSlowMoActivity slowMo(String clip) {
        // The clip path travels under the videoFilePath extra, the same key the next screens are
        // expected to pass it on with.
        return Robolectric.buildActivity(VideoSlowMoActivity.class,
                new Intent().putExtra("videoFilePath", clip)).setup().get();
    }

    private static MivonexCaptureActivity capture(Intent intent) {
        MivonexCaptureActivity capture = Robolectric.buildActivity(MivonexCaptureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return capture;
    }

    private static String frame(int n) {
        // Frame numbers start at 1 and are padded to three digits, so frame(4) is img004.jpg, the
        // image at list index 3.
        return new File(AppConstants.slophiesTempDir, String.format("img%03d.jpg", n)).getPath();
    }

    @Test
    public void editCutsFramesForCaptureScreenWhoseShareOpensEditorWithFrameAndClip() throws Exception {
        String clip = clip();
        VideoSlowMoActivity slowMo = slowMo(clip);

        slowMo.findViewById(R.id.ivEdit).performClick();
        // The HUD must be up while frames are being cut and gone once the next screen has been
        // started.
        assertTrue("progress HUD", ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> shadowOf(slowMo).peekNextStartedActivity() != null);
        Intent next = shadowOf(slowMo).getNextStartedActivity();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MivonexCaptureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(clip, next.getStringExtra("videoFilePath"));
        // list() counts every file in the directory, so leftover frames from an earlier run also
        // make this fail.
        assertEquals("2 s at fps=5", 10, new File(AppConstants.slophiesTempDir).list().length);

        MivonexCaptureActivity capture = capture(next);
        assertEquals(10, capture.viewPager.getAdapter().getCount());
        assertEquals(10, capture.rvImages.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("frames in order", frame(i + 1), capture.imageList.get(i).getPath());
        }

        // Thumbnail position 3 is the fourth frame, which is why the editor is expected to get
        // frame(4).
        click(capture.rvImages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.thumb));
        click(capture.findViewById(R.id.ivShare));
        Intent edit = shadowOf(capture).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(frame(4), edit.getStringExtra(AppConstants.saveImageFilePathKey));
        assertEquals(clip, edit.getStringExtra("videoFilePath"));
    }

    @Test
    public void scrubSeeksThePlayerWhileMovingAndWhereItStops() throws Exception {
        VideoSlowMoActivity slowMo = slowMo(clip());
        SimpleExoPlayerView playerView = slowMo.findViewById(R.id.player);
        Player player = playerView.getPlayer();
        // The player loads the file in the background and reports no positive duration until it
        // has, hence the wait before checking 2000 ms.
        waitFor(() -> player.getDuration() > 0);
        assertEquals(2000, player.getDuration());

        PreviewTimeBar timeBar = playerView.findViewById(R.id.exo_progress);
        // Index 0 keeps the last move position and index 1 the stop position; an array lets the
        // anonymous listener write them.
        long[] scrubbed = new long[2];
        timeBar.addListener(new TimeBar.OnScrubListener() {
            public void onScrubStart(TimeBar bar, long position) {
            }

            public void onScrubMove(TimeBar bar, long position) {
                scrubbed[0] = position;
            }

            public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                scrubbed[1] = position;
            }
        });
        // All events share one timestamp and the bar's vertical middle; only x changes, as a
        // fraction of the bar width.
        float y = timeBar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        timeBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, timeBar.getWidth() * 0.1f, y, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, timeBar.getWidth() * 0.5f, y, 0));
        // Half of a 2000 ms bar is about 1000 ms, so more than 500 shows the move reached the
        // middle; the player must already sit there while the drag is still going.
        assertTrue(scrubbed[0] > 500);
        assertEquals("the preview loader seeks", scrubbed[0], player.getCurrentPosition());
        // Runs what the first move posted before the scrub continues.
        shadowOf(Looper.getMainLooper()).idle();

        timeBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, timeBar.getWidth() * 0.8f, y, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, timeBar.getWidth() * 0.8f, y, 0));
        // At 80% of 2000 ms the stop lands near 1600, so more than 1200 confirms it; the player
        // must then be exactly at the stop position.
        assertTrue(scrubbed[1] > 1200);
        assertEquals(scrubbed[1], player.getCurrentPosition());
    }

    @Test
    public void shareOpensFinalScreenWithClipAndCancelGoesBack() throws Exception {
        String clip = clip();
        VideoSlowMoActivity slowMo = slowMo(clip);

        click(slowMo.findViewById(R.id.ivShare));
        Intent share = shadowOf(slowMo).getNextStartedActivity();
        assertEquals(FinalShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(clip, share.getStringExtra(AppConstants.saveImageFilePathKey));

        click(slowMo.findViewById(R.id.cancelBtn));
        assertTrue(slowMo.isFinishing());
    }

    @Test
    public void noFramesOrNoFfmpegLeaveTheScreensUsable() throws Exception {
        // Expected to leave the capture screen with no frames, as the zero page count below
        // checks; the empty Intent also carries no clip path.
        AppUtils.clearCacheDir();
        MivonexCaptureActivity capture = capture(new Intent());
        assertEquals(0, capture.viewPager.getAdapter().getCount());
        click(capture.findViewById(R.id.ivShare));
        assertNull("no frame to edit", shadowOf(capture).getNextStartedActivity());

        VideoSlowMoActivity slowMo = slowMo(clip());
        slowMo.ffmpeg = null; // what getFFmpegIfSupported gives where ffmpeg cannot run
        click(slowMo.findViewById(R.id.ivEdit));
        assertFalse("no progress HUD left blocking the screen", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Checks that index is the pager's page, the only frame flagged selected, and the thumbnail
     * row painted white.
     */
    private static void assertOnlySelected(MivonexCaptureActivity capture, int index) {
        // One second of simulated time lets posted selection updates and the paging animation run
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        capture.viewPager.computeScroll(); // a frame: the pager's scroll animation ends
        assertEquals(index, capture.viewPager.getCurrentItem());
        for (int i = 0; i < capture.imageList.size(); i++) {
            assertEquals("frame " + i, i == index, capture.imageList.get(i).isSelected());
        }
        View row = capture.rvImages.findViewHolderForAdapterPosition(index).itemView;
        // The background is cast to ColorDrawable, so a highlight drawn any other way fails here
        // with a ClassCastException.
        assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
    }

    /**
     * Moves the pager in ten equal steps of by/10 pixels; a negative by drags toward the next
     * page, a positive one back.
     */
    private static void swipe(MivonexCaptureActivity capture, float by) {
        capture.viewPager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            capture.viewPager.fakeDragBy(by / 10);
        }
        capture.viewPager.endFakeDrag();
    }

    @Test
    public void thumbnailTapAndPagingKeepOneFrameHighlighted() throws Exception {
        new File(AppConstants.slophiesTempDir).mkdirs();
        // At rate=1 for 12 seconds ffmpeg writes 12 numbered images, img001.jpg to img012.jpg, so
        // index 11 is the last frame.
        testSource("testsrc=duration=12:size=64x48:rate=1", new File(AppConstants.slophiesTempDir, "img%03d.jpg").getPath());
        MivonexCaptureActivity capture = capture(new Intent());
        assertOnlySelected(capture, 0);

        click(capture.rvImages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumb));
        assertOnlySelected(capture, 2);

        float page = capture.viewPager.getWidth();
        // A drag of 80% of a page width passes halfway, so the pager settles on the neighbouring
        // page.
        swipe(capture, -page * 0.8f);
        assertOnlySelected(capture, 3);
        swipe(capture, page * 0.8f);
        assertOnlySelected(capture, 2);
        capture.viewPager.setCurrentItem(11);
        assertOnlySelected(capture, 11);
    }
}
