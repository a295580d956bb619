package com.sg.mivonex.camera;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.nio.charset.StandardCharsets;

/**
 * Device stand-in: a recorder that writes a file. On start it writes a one-second clip of ffmpeg's
 * test source, at the size the code set, to the output path, and tells the media retriever its
 * duration and first frame, as a device's retriever would read them from the file. It keeps the
 * orientation hint that a device writes into the clip.
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceRecorder extends ShadowMediaRecorder {

    /** The camera's picture: ffmpeg's test source, one second long. */
    static final String SOURCE = "testsrc=duration=1:rate=30:size=";

    /** The rotation the code asked the last recording to carry. */
    static int orientationHint;

    @Implementation
    protected void setOrientationHint(int degrees) {
        orientationHint = degrees;
    }

    @Override
    @Implementation
    protected void start() {
        super.start();
        String path = getOutputPath();
        String size = getVideoWidth() + "x" + getVideoHeight();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", SOURCE + size, "-pix_fmt", "yuv420p", path);
        byte[] frame = run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-")
                .getBytes(StandardCharsets.ISO_8859_1);
        long millis = Math.round(Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", path).trim()) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addFrame(path, 1, BitmapFactory.decodeByteArray(frame, 0, frame.length));
    }

    /** Runs a command and returns its output, a byte a char; a failed command throws. */
    static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + " failed");
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
