/*
 * Records short clips from a camera preview, then slows each one and stamps an overlay image onto
 * it with FFmpeg. onCreate runs init, which sets up FFmpeg, the progress HUD, the cached overlay
 * file and bitmap, the camera presenter and the countdown, and restores the saved length and speed
 * choices. onResume resumes the presenter and opens the camera if the texture is already
 * available. A capture tap schedules a delayed start or stop, and the presenter reports back
 * through the CameraHost callbacks, where onVideoRecorded launches the FFmpeg job. playbackSpeed
 * and timeLimit are shared by the option listeners, the countdown and the FFmpeg command.
 */
package com.sg.mivonex.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.storage.AppPref;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sg.mivonex.R;
import com.sg.mivonex.activities.AdsConsentActivity;
import com.sg.mivonex.activities.VideoSlowMoActivity;
import com.sg.mivonex.datalayers.model.MediaInfo;
import com.sg.mivonex.utils.MediaUtils;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.view.AutoFitTextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

@SuppressWarnings("deprecation")
public class CameraActivity extends AdsConsentActivity implements CameraHost {

    private final static String TAG = "CameraActivity";

    @BindView(R.id.texture)
    AutoFitTextureView mTextureView;
    @BindView(R.id.ivCapture)
    AppCompatImageView btnCapture;
    @BindView(R.id.ivSwitchCamera)
    AppCompatImageView ivSwitchCamera;
    @BindView(R.id.ivFlash)
    AppCompatImageView ivFlash;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.rbSlow)
    RadioButton rbSlow;
    @BindView(R.id.rbSuperSlow)
    RadioButton rbSuperSlow;
    @BindView(R.id.rbUltraSlow)
    RadioButton rbUltraSlow;
    @BindView(R.id.ivShowGrid)
    AppCompatImageView ivShowGrid;
    @BindView(R.id.rlOption)
    RelativeLayout rlOption;
    @BindView(R.id.rlCap)
    RelativeLayout rlCap;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlOverlay)
    RelativeLayout rlOverlay;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.rgSpeed)
    RadioGroup rgSpeed;
    @BindView(R.id.rb5Time)
    RadioButton rb5Time;
    @BindView(R.id.rb11Time)
    RadioButton rb11Time;
    @BindView(R.id.rgTime)
    RadioGroup rgTime;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.tvSelectedSpeed)
    AppCompatTextView tvSelectedSpeed;

    /**
     * Built once in init from timeLimit, started by onRecordingStarted and cancelled by
     * onRecordingStopped.
     */
    CountdownTimer countdownTimer;
    CameraPresenter cameraController;
    /**
     * Factor for the setpts filter in addWatermark, so a value above 1 stretches timestamps; for
     * example 3f makes a 5 s clip last 15 s. The speed buttons set it to 2.5, 3 or 3.5.
     */
    float playbackSpeed;

    FFmpeg ffmpeg;
    FFtask ffmpegTask;
    /**
     * Read only for its size, which places the overlay in the frame's bottom-right corner; if the
     * asset can't be decoded it stays null and the offsets stay 0:0.
     */
    Bitmap watermarkBitmap;
    /**
     * Path of the cached copy of the overlay asset, passed to FFmpeg as the second input because
     * FFmpeg needs a file path.
     */
    private String watermarkPath;
    KProgressHUD progressHud;
    /**
     * Recording limit in milliseconds. When setting the label and radio button, init treats any
     * stored value other than 11000 as the five-second choice.
     */
    int timeLimit = 11000;
    /**
     * addToMediaList appends one entry here for each saved photo and each watermarked video.
     */
    List<MediaInfo> mediaList = new ArrayList<MediaInfo>();
    /**
     * Both listeners are built once and reused on every resume.
     */
    private final View.OnTouchListener touchListener = new PreviewTouchListener(this);
    private final TextureView.SurfaceTextureListener surfaceListener = new SurfaceListener(this);

    Animation slideInAnimation;
    Animation slideOutAnimation;

    /**
     * Reads the clip's duration in milliseconds from its metadata and keeps only the seconds past
     * whole hours and minutes. For example, 83500 ms gives 83 s, minus 1 minute, which leaves 23.
     * A missing or unparsable duration makes parseLong throw NumberFormatException, and the method
     * returns 0.
     */
    private long getSecondsWithinMinute(String filePath) {
        long seconds = 0, duration = 0;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(filePath);
            duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            seconds = duration / 1000;
            long hours = seconds / 3600;
            long secondsAfterHours = seconds - hours * 3600;
            long minutes = secondsAfterHours / 60;
            // Strips whole hours and minutes. A 60 s clip gives 0, and onVideoRecorded then skips
            // watermarking.
            seconds = seconds - (hours * 3600 + minutes * 60);
            Log.e("seconds::", "seconds" + seconds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e("seconds::", "seconds" + seconds);
        } finally {
            // Inside finally so the retriever is freed even when parsing fails.
            try {
                metadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return seconds;

    }

    /**
     * Launches an FFmpeg job that slows the clip by playbackSpeed, draws the overlay image, drops
     * the audio and writes a new mp4. The mp4 goes into the video directory, named by the current
     * time in milliseconds. FfmpegResponseHandler receives this activity and the output path.
     */
    private void addWatermark(String inputFile) {
        String videoFilePath = AppConstants.slophiesVideoDir + File.separator + "video" + System.currentTimeMillis() + ".mp4";
        // The HUD is built in createProgressHud during init, so init must run before any
        // recording reaches here.
        progressHud.show();
        // Must run before the offsets are computed, because they read the frame size it stores in
        // AppConstants.
        readFrameSize(inputFile);
        int imgX = 0, imgY = 0;
        // Puts the image's top-left corner so the image ends flush with the frame's bottom-right
        // corner. For example, a 1280x720 frame with a 200x80 image gives overlay=1080:640.
        if (watermarkBitmap != null) {
            imgX = AppConstants.designWidth - watermarkBitmap.getWidth();
            imgY = AppConstants.designHeight - watermarkBitmap.getHeight();
        }
        // -y overwrites any existing output, and the thread count follows the CPU cores. In the
        // filter, [0:v] is the recorded video, [1] is the image and [v3] is the only mapped
        // stream.
        String[] cmd = new String[]{"-y",
                "-threads",
                String.valueOf(Runtime.getRuntime().availableProcessors()),
                "-i",
                inputFile,
                "-i",
                watermarkPath,
                "-filter_complex",
                "[0:v]setpts=" + playbackSpeed + "*PTS[v1];[v1][1]overlay=" + imgX + ":" + imgY + ",format=yuv420p[v3]",
                "-map",
                "[v3]",
                "-an",//makes no audio
                "-preset",
                "ultrafast",
                videoFilePath};
        try {
            // execute returns a task handle right away; the outcome is delivered to the handler.
            ffmpegTask = ffmpeg.execute(cmd, new FfmpegResponseHandler(this, videoFilePath));
        } catch (Exception e) {
            // Any failure to launch, including an NPE from a null ffmpeg, leaves the screen
            // through onBackPressed.
            onBackPressed();
            e.printStackTrace();
        }
    }

    /**
     * Decodes one frame and copies its size into the shared AppConstants fields. If opening or
     * decoding fails, the exception is swallowed and the previously stored size is used.
     */
    private void readFrameSize(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(this, Uri.parse(path));
            Bitmap bitmap = media.getFrameAtTime();
            AppConstants.designHeight = bitmap.getHeight();
            AppConstants.designWidth = bitmap.getWidth();
        } catch (Exception ignored) {


        }
        // Sits outside the first try so the retriever is released whether or not the frame was
        // read; release() declares IOException from API 29 on.
        try {
            media.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * Calling finish after startActivity takes the camera screen off the back stack, so pressing
     * back in the player does not return here.
     */
    final void openSlowMoActivity(String videoFilePath) {
        Intent i = new Intent(this, VideoSlowMoActivity.class);
        i.putExtra("videoFilePath", videoFilePath);
        startActivity(i);
        finish();
    }

    /**
     * Counts down the recording limit in one-second ticks. It shows the time left on tvTimer and
     * stops recording when the limit is reached.
     */
    class CountdownTimer extends CountDownTimer {
        CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reaching the limit while recording stops the recording and restores the idle capture
            // button and option icons.
            if (cameraController.isRecording()) {
                cameraController.stopVideoRecording();
                btnCapture.setImageDrawable(getResources().getDrawable(R.drawable.ic_capture));
                btnCapture.setEnabled(true);
                ivTime.setVisibility(View.VISIBLE);
                ivSpeed.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {

                // Shows minutes within the hour and seconds within the minute. For example, 10400
                // ms left gives 0 and 10, shown as 00:10.
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                tvTimer.setText(hms);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Order matters here. The HUD and the overlay file must exist before any recording reaches
     * addWatermark. The listeners are attached before the radio buttons are checked below, so
     * restoring a changed speed choice also runs its listener, which saves the same value back and
     * hides the speed panel.
     */
    private void init() {
        AppUtils.createAppDirectories();
        ffmpeg = FFmpeg.getInstance(this);
        // Replaces the instance from the line above with whatever getFFmpegIfSupported returns.
        initFfmpeg();
        createProgressHud();
        // Throws RuntimeException if the asset cannot be copied, which aborts onCreate.
        watermarkPath = copyWatermarkToCache();
        watermarkBitmap = loadWatermarkBitmap();
        cameraController = CameraPresenterFactory.create(this);
        setCaptureEnabled(true);
        // The defaults of 11000 ms and 2.5 apply when nothing has been saved yet.
        timeLimit = AppPref.getInstance(this).getValue("time", 11000);
        playbackSpeed = AppPref.getInstance(this).getValue("speed", 2.5f);
        setupSpeedListeners();
        if (timeLimit == 11000) {
            tvTimer.setText("00:11");
            rb11Time.setChecked(true);
        } else {
            tvTimer.setText("00:05");
            rb5Time.setChecked(true);
        }
        // Exact float comparison works for the literals 2.5, 3 and 3.5 that the listeners below
        // save; any other stored value selects the ultra option.
        if (playbackSpeed == 2.5f) {
            rbSlow.setChecked(true);
            tvSelectedSpeed.setText(rbSlow.getText().toString());

        } else if (playbackSpeed == 3f) {
            rbSuperSlow.setChecked(true);
            tvSelectedSpeed.setText(rbSuperSlow.getText().toString());

        } else {
            rbUltraSlow.setChecked(true);
            tvSelectedSpeed.setText(rbUltraSlow.getText().toString());

        }
        countdownTimer = new CountdownTimer(timeLimit, 1000);
    }

    /**
     * One Animation instance drives both rgTime and the overlay. Nothing here changes rgTime's
     * visibility, which is what onClick tests to choose between showing and hiding.
     */
    private void showTimeOptions() {
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        rgTime.clearAnimation();
        rgTime.startAnimation(slideInAnimation);
        rlOverlay.clearAnimation();
        rlOverlay.startAnimation(slideInAnimation);
        slideInAnimation.setAnimationListener(new ShowOverlayAnimListener(this));
    }

    final void hideTimeOptions() {
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        rgTime.clearAnimation();
        rgTime.startAnimation(slideOutAnimation);
        rlOverlay.clearAnimation();
        rlOverlay.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new HideOverlayAnimListener(this));
    }

    private void initFfmpeg() {
        ffmpeg = AppUtils.getFFmpegIfSupported(this);
    }

    /**
     * The button is disabled first so extra taps can't schedule more tasks. A stop runs after 1000
     * ms and a start after 500 ms, on a Timer thread rather than the UI thread. This method
     * re-enables the button only if scheduling throws.
     */
    private void startCapture() {
        try {
            btnCapture.setEnabled(false);
            if (cameraController.isRecording()) {
                Timer t = new Timer();
                t.schedule(new StopRecordingTask(this), 1000);
            } else {
                Timer t = new Timer();
                t.schedule(new StartRecordingTask(this), 500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            btnCapture.setEnabled(true);
        }
    }

    /**
     * Each speed button saves its factor under "speed", closes the speed panel and overlay, shows
     * the time icon again and copies its label into tvSelectedSpeed. Callbacks with isChecked
     * false do nothing.
     */
    private void setupSpeedListeners() {
        rb5Time.setOnCheckedChangeListener(new FiveSecondCheckListener(this));
        rb11Time.setOnCheckedChangeListener(new ElevenSecondCheckListener(this));
        rbSuperSlow.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                playbackSpeed = 3f;
                AppPref.getInstance(this).setValue("speed", playbackSpeed);
                rgSpeed.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                ivTime.setVisibility(View.VISIBLE);
                tvSelectedSpeed.setText(rbSuperSlow.getText().toString());
            }
        });
        rbUltraSlow.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                playbackSpeed = 3.5f;
                AppPref.getInstance(this).setValue("speed", playbackSpeed);
                rgSpeed.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                ivTime.setVisibility(View.VISIBLE);
                tvSelectedSpeed.setText(rbUltraSlow.getText().toString());
            }
        });
        rbSlow.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                playbackSpeed = 2.5f;
                AppPref.getInstance(this).setValue("speed", playbackSpeed);
                rgSpeed.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                tvSelectedSpeed.setText(rbSlow.getText().toString());
                ivTime.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Recreates the presenter if it is null and resumes it. It opens the camera at the view's
     * current size only when the surface already exists. The touch listener is attached only in
     * the branch where the surface is not ready yet.
     */
    final void startCameraPreview() {
        if (cameraController == null) {
            this.cameraController = CameraPresenterFactory.create(this);
        }
        cameraController.onResume();
        if (mTextureView.isAvailable()) {
            cameraController.openCamera(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            mTextureView.setSurfaceTextureListener(surfaceListener);
            mTextureView.setOnTouchListener(touchListener);
        }
        setCaptureEnabled(true);
        mTextureView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_camera_new;
    }

    /**
     * Returns null when the asset cannot be opened or decoded.
     */
    public Bitmap loadWatermarkBitmap() {
        Bitmap bitmap = null;
        AssetManager assetManager = getAssets();
        InputStream istr;
        try {
            istr = assetManager.open("mivonex.png");
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();

        } catch (IOException ignored) {
        }
        return bitmap;
    }

    /**
     * Copies the asset into the cache directory once and reuses an existing file from then on. The
     * whole asset is read into one buffer whose size comes from available(), then written out. Any
     * failure is rethrown as RuntimeException.
     */
    public String copyWatermarkToCache() {
        File file = new File(getCacheDir() + "/mivonex.png");
        if (!file.exists()) {
            try {
                InputStream is = getAssets().open("mivonex.png");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return file.getPath();
    }

    /**
     * Builds a non-cancellable spinner that dims the screen by half; addWatermark shows it.
     */
    public void createProgressHud() {
        progressHud = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * ivTime and ivSpeed toggle their option panels. Opening the speed panel hides the time icon,
     * and a tap on the overlay closes every panel and restores both icons.
     */
    @OnClick({R.id.ivCapture, R.id.ivSwitchCamera, R.id.ivFlash, R.id.ivTime, R.id.ivSpeed, R.id.rlOverlay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCapture:
                startCapture();
                break;
            case R.id.ivSwitchCamera:
                cameraController.switchCamera();
                break;
            case R.id.ivFlash:
                try {
                    // A failure to toggle the flash is only logged, so the tap does nothing.
                    cameraController.toggleFlash(ivFlash);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ivTime:
                if (rgTime.getVisibility() == View.GONE) {
                    showTimeOptions();
                } else {
                    hideTimeOptions();
                }
                break;
            case R.id.ivSpeed:
                if (rgSpeed.getVisibility() == View.GONE) {
                    rgSpeed.setVisibility(View.VISIBLE);
                    rlOverlay.setVisibility(View.VISIBLE);
                    ivTime.setVisibility(View.GONE);
                } else {
                    rgSpeed.setVisibility(View.GONE);
                    rlOverlay.setVisibility(View.GONE);
                    ivTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlOverlay:
                rgTime.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                rgSpeed.setVisibility(View.GONE);
                ivTime.setVisibility(View.VISIBLE);
                ivSpeed.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses the bound views, so they must be set by the time super.onCreate returns.
        init();
    }

    @Override
    public void onDestroy() {
        if (cameraController != null) {
            // Null check covers a destroy that happens before init has created the presenter.
            cameraController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraController != null) {
            cameraController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        startCameraPreview();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void setCaptureEnabled(boolean value) {
        btnCapture.setEnabled(value);
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return null;
    }

    /**
     * Creates the temp directory on demand; the result of mkdirs is only logged.
     */
    @Override
    public File getOutputDirectory() {
        File folder = new File(AppConstants.slophiesTempDir);
        if (!folder.exists()) {
            boolean success = folder.mkdirs();
            Log.i(TAG, "Directory is created? " + success);
        }
        return folder;
    }

    /**
     * Fades the preview from half to full opacity over 350 ms and records the photo. It then
     * resumes the preview and re-enables capture.
     */
    @Override
    public void onPhotoSaved(File file) {
        Log.d(TAG, "Photo saved at " + file.getAbsolutePath());
        AnimationSet set = new AnimationSet(false);
        Animation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(350);
        set.addAnimation(animation);
        mTextureView.setAnimation(set);
        addToMediaList(file.getAbsolutePath(), false);
        cameraController.resumePreview();
        btnCapture.setEnabled(true);


    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        // Returns null before the views are bound or after they are cleared.
        return mTextureView == null ? null : mTextureView.getSurfaceTexture();
    }

    /**
     * The MediaStore description update is posted to the UI thread. The duration check and the
     * FFmpeg launch run on whichever thread calls this method. For example, an 11 s clip gives 11,
     * so it is watermarked and listed as a video.
     */
    @Override
    public void onVideoRecorded(File file) {
        runOnUiThread(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DESCRIPTION, "Recorded from " + getString(R.string.app_name));
            try {
                if (MediaUtils.getContentUri(CameraActivity.this, file) != null) {
                    int count = getContentResolver().update(MediaUtils.getContentUri(CameraActivity.this, file), values, null, null);
                    // An update count other than exactly one row shows an error toast.
                    if (count != 1) {
                        showToast(getResources().getString(R.string.error));
                    }
                }
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        });
        long secondsWithinMinute = getSecondsWithinMinute(file.getAbsolutePath());
        if (secondsWithinMinute > 0) {
            Log.e("checkVideoDuraion::", "entered in condition");
            addWatermark(file.getAbsolutePath());
            AnimationSet set = new AnimationSet(false);
            Animation animation = new AlphaAnimation(0.5f, 1.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(350);
            set.addAnimation(animation);
            mTextureView.setAnimation(set);
            addToMediaList(file.getAbsolutePath(), true);
        }
    }

    /**
     * The switch and flash icons are hidden while recording. The placeholder text is replaced as
     * soon as the countdown's first tick arrives.
     */
    @Override
    public void onRecordingStarted() {
        btnCapture.setVisibility(View.VISIBLE);
        ivSwitchCamera.setVisibility(View.INVISIBLE);
        ivFlash.setVisibility(View.INVISIBLE);
        tvTimer.setVisibility(View.VISIBLE);
        tvTimer.setText("00:00:00");
        countdownTimer.start();
    }

    @Override
    public void onRecordingStopped() {
        // The label ends up invisible, since the second call wins. Cancelling the timer stops
        // onFinish from stopping a later recording.
        runOnUiThread(() -> {
            try {
                ivSwitchCamera.setVisibility(View.VISIBLE);
                tvTimer.setVisibility(View.VISIBLE);
                tvTimer.setVisibility(View.INVISIBLE);
                countdownTimer.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Passing null MIME types and a null callback lets the media scanner infer the type and report
     * nothing back.
     */
    private void addToMediaList(String path, boolean isVideo) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.isfromCamera = true;
        mediaInfo.isVideo = isVideo;
        mediaInfo.imagePath = path;
        mediaList.add(mediaInfo);
        // Asks the media scanner to index the new file, ignoring the result.
        MediaScannerConnection.scanFile(CameraActivity.this, new String[]{path}, null, null);
    }

    @Override
    public void setFlashAvailable(boolean available) {
        if (available) {
            ivFlash.setVisibility(View.VISIBLE);
        } else {
            // GONE also releases the icon's space in the layout.
            ivFlash.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTransform(Matrix matrix) {
        // Posted to the UI thread so the presenter can call it from any thread.
        runOnUiThread(() -> mTextureView.setTransform(matrix));
    }

    @Override
    public void showFlashMode(FlashMode flashMode) {
        // Only ALWAYS shows the flash-on icon; every other mode shows the off icon.
        if (flashMode == FlashMode.ALWAYS) {
            ivFlash.setImageResource(R.drawable.ic_flash);
        } else {
            ivFlash.setImageResource(R.drawable.ic_flash_off);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
