/*
 * Shows a saved result file and lets the user share it. onCreate reads the file path from the
 * intent: with neither a "videoFilePath" nor an "isImage" extra the file plays in the
 * VideoPlayView, starting once prepared and showing the play icon at the end; otherwise a still
 * preview is loaded with Glide. Share buttons check that the target app is installed, then send
 * either an image through AppUtils or an mp4 through a chooser intent. A native ad loads on entry
 * and again whenever the ad layer calls onComplete.
 */
package com.sg.mivonex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.VideoPlayView;

import app.common.ads.callback.OnCompleteListener;

import java.io.File;

public class FinalShareVideoActivity extends BaseActivity implements OnCompleteListener {
    /**
     * True when the intent carried "videoFilePath" or "isImage"; it chooses image preview over
     * playback, where home leads and whether a file is shared as image or video.
     */
    boolean showsStillPreview = false;

    /**
     * Puts the play icon back once playback reaches the end.
     */
    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            FinalShareVideoActivity.this.ivPlayPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts playback as soon as the player is ready, so the clip plays without a tap; an
     * IllegalStateException during the toggle is printed and ignored.
     */
    class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            try {
                FinalShareVideoActivity.this.togglePlayback();
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            }
        }
    }

    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivFaceBook)
    AppCompatTextView ivFaceBook;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivImgPreview)
    AppCompatImageView ivImgPreview;
    @BindView(R.id.ivInstaGram)
    AppCompatTextView ivInstaGram;
    @BindView(R.id.ivMore)
    AppCompatTextView ivMore;
    @BindView(R.id.ivPlayPause)
    AppCompatImageView ivPlayPause;
    @BindView(R.id.ivWhatsApp)
    AppCompatTextView ivWhatsApp;
    /**
     * Clip path from the "videoFilePath" extra, null when absent; handed to the slow-motion screen
     * and compared with filePath when sharing.
     */
    String videoFilePath;
    private Context activityContext;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    /**
     * The file shown and shared, from the saveImageFilePathKey extra; stays null when that extra
     * is missing, and then neither preview nor player is set up.
     */
    private String filePath;
    @BindView(R.id.videoDemo)
    VideoPlayView videoDemo;

    /**
     * "videoFilePath" is checked before "isImage", so when both are present the home button stays
     * visible and enabled.
     */
    private void initFromIntent() {
        if (getIntent() != null && getIntent().hasExtra(AppConstants.saveImageFilePathKey)) {
            filePath = getIntent().getStringExtra(AppConstants.saveImageFilePathKey);

            if (getIntent().hasExtra("videoFilePath")) {
                videoFilePath = getIntent().getStringExtra("videoFilePath");
                showsStillPreview = true;
            } else if (getIntent().hasExtra("isImage")) {
                showsStillPreview = true;
                // With "isImage" alone there is no clip to move on to, so home is hidden, disabled
                // and unfocusable.
                ivHome.setVisibility(View.INVISIBLE);
                ivHome.setEnabled(false);
                ivHome.setFocusable(false);
            }

            if (!showsStillPreview) {
                setupVideoPlayer();
            } else {
                showImagePreview();
            }
        }
    }

    /**
     * The home icon becomes the video-share drawable, matching the slow-motion destination that
     * home has in this mode.
     */
    private void showImagePreview() {
        ivPlayPause.setVisibility(View.GONE);
        videoDemo.setVisibility(View.GONE);
        ivImgPreview.setVisibility(View.VISIBLE);
        loadPreview(filePath, ivImgPreview);
        ivHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_share));
    }

    /**
     * Pauses and shows the play icon while the video plays; otherwise hides the icon and starts
     * it. Called from onPrepared, so playback begins on its own.
     */
    private void togglePlayback() {
        if (videoDemo.isPlaying()) {
            videoDemo.pause();
            ivPlayPause.setVisibility(View.VISIBLE);
            return;
        }
        ivPlayPause.setVisibility(View.INVISIBLE);
        videoDemo.start();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, every screen above it, this one included, is
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // AdManager.onScreenExit runs on each path that leaves this screen: home, slow motion and
        // back.
        AdManager.onScreenExit(this);
    }

    /**
     * finish() closes this screen even when VideoSlowMoActivity is not already in the task, the
     * case in which CLEAR_TOP alone would leave it open.
     */
    private void openSlowMoActivity() {
        Intent intent = new Intent(this, VideoSlowMoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("videoFilePath", videoFilePath);
        startActivity(intent);
        AdManager.onScreenExit(this);
        finish();
    }

    /**
     * Nothing plays here; playback begins only when the prepared callback fires.
     */
    private void setupVideoPlayer() {
        videoDemo.setVideoPath(filePath);
        videoDemo.setOnPreparedListener(new VideoPreparedListener());
        videoDemo.setOnCompletionListener(new VideoCompletionListener());
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_final_share_video;
    }

    /**
     * Lays the content out behind a transparent status bar.
     */
    public void makeStatusBarTransparent() {
        // On API 19 and 20 the status bar is made see-through with the translucent window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // From API 19 the layout extends under the status bar, with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 the translucent flag is cleared, because a status bar colour has no effect
        // while it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBackPressed() {
        // Ad exit bookkeeping runs before the default handling finishes the activity.
        AdManager.onScreenExit(this);
        super.onBackPressed();
    }

    /**
     * Reached through the listener returned by getCompletionListener; reloads the native ad into
     * flNativeAd.
     */
    @Override
    public void onComplete() {
        AdManager.loadNativeAd(flNativeAd, true, this);
    }

    /**
     * initFromIntent uses the bound views, so it runs after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityContext = this;
        initFromIntent();
        makeStatusBarTransparent();
        AdManager.onScreenEnter(this);
        AdManager.loadNativeAd(flNativeAd, true, this);
    }

    /**
     * Facebook, Instagram and WhatsApp first check that the package is installed and show a
     * centered toast when it is not; More passes an empty package name, which shareVideo treats as
     * no target app. Home goes to slow motion when a still is shown, else to MainActivity.
     */
    @OnClick({R.id.ivBack, R.id.ivFaceBook, R.id.ivHome, R.id.ivInstaGram, R.id.ivMore, R.id.ivWhatsApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivFaceBook:
                if (AppUtils.isPackageInstalled(activityContext, "com.facebook.katana")) {
                    shareToApp(filePath, "com.facebook.katana");
                    return;
                } else {
                    showCenteredToast(getString(R.string.application_not_available));
                    return;
                }
            case R.id.ivHome:
                if (showsStillPreview) {
                    openSlowMoActivity();
                    return;
                } else {
                    openMainActivity();
                    return;
                }
            case R.id.ivInstaGram:
                if (AppUtils.isPackageInstalled(activityContext, "com.instagram.android")) {
                    shareToApp(filePath, "com.instagram.android");
                    return;
                } else {
                    showCenteredToast(getString(R.string.application_not_available));
                    return;
                }
            case R.id.ivMore:
                shareToApp(filePath, "");
                return;
            case R.id.ivWhatsApp:
                if (AppUtils.isPackageInstalled(activityContext, "com.whatsapp")) {
                    shareToApp(filePath, "com.whatsapp");
                    return;
                } else {
                    showCenteredToast(getString(R.string.application_not_available));
                    return;
                }
            default:
                return;
        }
    }

    /** A picture goes out as a picture; a clip (the file shown is the clip itself) as a video. */
    private void shareToApp(String path, String packageName) {
        // Example: a still with filePath "a.jpg" and videoFilePath "b.mp4" shares as an image;
        // with no still, or with filePath equal to videoFilePath, it shares as a video.
        if (showsStillPreview && !path.equals(videoFilePath)) {
            AppUtils.shareImage(this, path, packageName);
        } else {
            shareVideo(this, new File(path), packageName);
        }
    }

    /**
     * Builds an ACTION_SEND for video/mp4 carrying a message with the app's Play Store link and
     * the file, and opens a chooser titled "Share Video".
     */
    public static void shareVideo(Activity activity, File file, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.vide_share_msg) + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The receiving app needs it to read a FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(file) : FileProvider.getUriForFile(activity, "com.sg.mivonex.provider", file));
        // A non-empty name limits the intent to that one app, still shown through the chooser.
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }

    /**
     * Center-cropped load with ic_no_image as placeholder and error image; disk caching is off, so
     * the file is decoded from its path each time. Exceptions while starting the request are only
     * printed.
     */
    private void loadPreview(String path, AppCompatImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestBuilder<Drawable> request = Glide.with(this).load(path);
            request.apply(options);
            request.into(imageView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets or clears the bits in the window flags, then reapplies the attributes; editing the
     * params object alone changes nothing on screen. Example: flags 0b0110, bits 0b0100, on false
     * gives 0b0010.
     */
    public void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (on) {
            attributes.flags |= bits;
        } else {
            attributes.flags = (~bits) & attributes.flags;
        }
        window.setAttributes(attributes);
    }

    /**
     * Hands this screen to the base class as the listener whose onComplete reloads the native ad.
     */
    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }
}
