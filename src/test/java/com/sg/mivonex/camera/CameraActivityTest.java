/*
 * Drives CameraActivity through recording, where the recorder writes a real test-source clip with
 * ffmpeg and the activity is expected to slow it and hand it on, then checks the result with
 * ffprobe and raw frame bytes. openCamera gives the texture view a surface the way the view system
 * would, and startRecording then taps capture and returns the .mp4 whose name sorts last in the
 * temp directory. ShadowDeviceRecorder's static orientationHint keeps the rotation of the latest
 * recording, which the rotation test reads after each pass.
 */
package com.sg.mivonex.camera;

import static android.os.Looper.getMainLooper;
import static com.sg.mivonex.UserSteps.click;
import static com.sg.mivonex.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.sg.mivonex.R;
import com.sg.mivonex.activities.VideoSlowMoActivity;
import com.sg.mivonex.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The camera screen: record a clip, slow it down and watermark it with ffmpeg, open it. The
 * camera and recorder are the device stand-ins ShadowDeviceCamera and ShadowDeviceRecorder.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void recordsThenSlowsAndWatermarksTheClipAndOpensIt() throws Exception {
        CameraActivity activity = openCamera();
        click(activity.ivSpeed);
        // Super slow is expected to stretch the clip threefold, as the duration check below
        // asserts.
        click(activity.rbSuperSlow);
        // The back camera is on, with its torch.
        assertEquals(View.VISIBLE, activity.ivFlash.getVisibility());

        File clip = startRecording(activity);
        // The timer and speed controls are hidden while recording; the speed control is expected
        // back once the clip has been handed on.
        assertEquals(View.GONE, activity.ivTime.getVisibility());
        assertEquals(View.GONE, activity.ivSpeed.getVisibility());
        // Measured while still recording, because the recorder wrote the whole one-second clip
        // when it started.
        double clipSeconds = Double.parseDouble(probe(clip, "format=duration"));
        click(activity.btnCapture);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSlowMoActivity.class.getName(), next.getComponent().getClassName());
        File video = new File(next.getStringExtra("videoFilePath"));
        assertEquals(new File(AppConstants.slophiesVideoDir), video.getParentFile());
        // Threefold of the one-second source is about 3 s, allowed to differ by 0.1 s.
        assertEquals(clipSeconds * 3, Double.parseDouble(probe(video, "format=duration")), 0.1);
        // The preview size chosen for the portrait screen and the sensor at 90°.
        assertEquals("320,240", probe(video, "stream=width,height"));
        // The watermark (white, 59% opaque, 120x40) lightens the bottom-right corner and nothing else.
        byte[] slowed = grayFrame("-i", video.getPath());
        // The same test source at the same size, without watermark or slowing, is the reference
        // frame.
        byte[] source = grayFrame("-f", "lavfi", "-i", ShadowDeviceRecorder.SOURCE + "320x240");
        // The box at (200, 200) covers columns 200 to 319 and rows 200 to 239, the bottom-right
        // 120x40 corner of a 320x240 frame; white over it must raise gray values by more than 40
        // on average, while the top-left box must stay within 8.
        assertTrue(meanDifference(slowed, source, 200, 200) > 40);
        assertTrue(Math.abs(meanDifference(slowed, source, 0, 0)) < 8);
        assertEquals(View.VISIBLE, activity.ivSpeed.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choicesAreSavedAndRestoredOnTheNextVisit() {
        CameraActivity first = Robolectric.buildActivity(CameraActivity.class).setup().get();
        click(first.ivTime);
        click(first.rb5Time);
        click(first.ivSpeed);
        click(first.rbUltraSlow);
        assertEquals(View.GONE, first.rgSpeed.getVisibility());

        // A new activity built with no saved state, so what it shows must have been kept by the
        // first one.
        CameraActivity next = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertTrue(next.rb5Time.isChecked());
        assertEquals("00:05", next.tvTimer.getText().toString());
        assertTrue(next.rbUltraSlow.isChecked());
        assertEquals(next.rbUltraSlow.getText(), next.tvSelectedSpeed.getText());
        // Ultra slow maps to exactly 3.5, compared with no tolerance.
        assertEquals(3.5f, next.playbackSpeed, 0f);
    }

    @Test
    public void theCountdownsEndStopsTheRecording() throws Exception {
        CameraActivity activity = openCamera();
        click(activity.ivTime);
        click(activity.rb5Time);
        startRecording(activity);

        // 4.5 s into a 5 s countdown the recording is still running and the timer reads 00:01; one
        // more second passes the end.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertTrue(activity.cameraController.isRecording());
        assertEquals("00:01", activity.tvTimer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(activity.cameraController.isRecording());
        assertEquals(View.VISIBLE, activity.ivTime.getVisibility());
        assertTrue(activity.btnCapture.isEnabled());
        // The clip goes on to be slowed down.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void aClipFfmpegCannotReadIsReportedAndTheScreenLeft() throws Exception {
        CameraActivity activity = openCamera();
        File clip = startRecording(activity);
        // The clip on disk is damaged: ffmpeg cannot read it.
        Files.write(clip.toPath(), "no video".getBytes());
        click(activity.btnCapture);
        // The activity finishes on failure too, so the toast and the absence of a started screen
        // tell this path from success.
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aClipRecordedWithTheScreenTurnedCarriesItsRotation() throws Exception {
        // Each pair is a screen rotation and the hint expected for the back sensor at 90°: screen
        // at 0 gives 90, 180 gives 270, 270 gives 180.
        int[][] rotations = {{Surface.ROTATION_0, 90}, {Surface.ROTATION_180, 270}, {Surface.ROTATION_270, 180}};
        for (int[] rotation : rotations) {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation[0]);
            startRecording(openCamera());
            assertEquals("back sensor at 90°, screen at " + rotation[0] * 90, rotation[1], ShadowDeviceRecorder.orientationHint);
        }
    }

    /** Opens the camera screen; its preview surface appears as the view system makes it. */
    private static CameraActivity openCamera() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Texture name 0 is enough; the surface only has to exist for the listener call.
        SurfaceTexture surface = new SurfaceTexture(0);
        activity.mTextureView.setSurfaceTexture(surface);
        // Called by hand, as nothing else calls the listener here once the surface is set.
        activity.mTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface,
                activity.mTextureView.getWidth(), activity.mTextureView.getHeight());
        return activity;
    }

    /** Taps capture and waits until the recording runs; returns the clip being written. */
    private static File startRecording(CameraActivity activity) throws InterruptedException {
        click(activity.btnCapture);
        // Waits for the recorder running and the switch-camera button hidden, so the screen has
        // fully entered its recording state.
        waitFor(() -> activity.cameraController.isRecording()
                && activity.ivSwitchCamera.getVisibility() == View.INVISIBLE);
        File[] clips = new File(AppConstants.slophiesTempDir).listFiles((dir, name) -> name.endsWith(".mp4"));
        // get() throws if no .mp4 exists yet.
        return Arrays.stream(clips).max(Comparator.comparing(File::getName)).get();
    }

    private static String probe(File video, String entries) {
        // csv=p=0 prints bare values, so width,height comes back as 320,240 and duration as a
        // number of seconds.
        return ShadowDeviceRecorder.run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", entries,
                "-of", "csv=p=0", video.getPath()).trim();
    }

    /** The first frame as 320x240 gray bytes. */
    private static byte[] grayFrame(String... input) {
        String[] command = {"ffmpeg", "-v", "error"};
        String[] output = {"-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-"};
        // The arguments are command, then input, then output, the order ffmpeg expects its options
        // in.
        String[] all = new String[command.length + input.length + output.length];
        System.arraycopy(command, 0, all, 0, command.length);
        System.arraycopy(input, 0, all, command.length, input.length);
        System.arraycopy(output, 0, all, command.length + input.length, output.length);
        // ISO-8859-1 maps each char back to one byte, so the gray pixels survive the String that
        // run returns.
        return ShadowDeviceRecorder.run(all).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Mean of a - b over the 120x40 box whose top-left corner is (x, y). */
    private static double meanDifference(byte[] a, byte[] b, int x, int y) {
        long sum = 0;
        for (int row = y; row < y + 40; row++) {
            for (int col = x; col < x + 120; col++) {
                // Bytes are masked to 0..255 before subtracting; row * 320 + col indexes a frame
                // 320 pixels wide.
                sum += (a[row * 320 + col] & 0xff) - (b[row * 320 + col] & 0xff);
            }
        }
        // 4800 is 120 × 40, the number of pixels in the box.
        return sum / 4800.0;
    }
}
