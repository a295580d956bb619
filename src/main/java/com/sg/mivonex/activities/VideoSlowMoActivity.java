/*
 * Plays the video named by the videoFilePath extra in an ExoPlayer view whose preview time bar
 * seeks on release, and offers going back, sharing the video or turning it into still frames.
 * Tapping edit runs FFmpeg to write five JPEG frames per second into the temp directory under a
 * blocking progress HUD, with SlowMoFfmpegHandler receiving the task's callbacks. onCreate wires
 * views, player and FFmpeg in order, the lifecycle callbacks forward to the player, and onDestroy
 * stops a running extraction.
 */
package com.sg.mivonex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.rubensousa.previewseekbar.PreviewView;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.ExoPlayerManager;

import java.io.File;

import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

public class VideoSlowMoActivity extends AdsConsentActivity implements OnCompleteListener, PreviewView.OnPreviewChangeListener {
    @BindView(R.id.ivPlayPause)
    ImageView ivPlayPause;

    private ExoPlayerManager player;
    private PreviewTimeBar previewTimeBar;
    String videoPath;
    KProgressHUD progressHud;
    FFmpeg ffmpeg;
    FFtask ffTask;
    boolean loadingFrames = false;

    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    // Extracts frames of the video at 5 fps into the temp directory
    private void extractFrames() {
        // The HUD is not cancellable, so it stays up until dismissed; in this method that happens
        // only when execute throws, which includes ffmpeg being null.
        progressHud.show();
        File file = new File(AppConstants.slophiesTempDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // %03d numbers the files with three digits, so a 4-second clip at fps=5 yields about
        // twenty files, img001.jpg through img020.jpg; -y lets frames from an earlier run be
        // overwritten.
        String destFileFormat = AppConstants.slophiesTempDir + File.separator + "img%03d.jpg";
        // -threads gets the core count as text, e.g. "8" on an eight-core device.
        String[] cmd = {"-y", "-threads", String.valueOf(Runtime.getRuntime().availableProcessors()), "-i", videoPath, "-vf", "fps=5", destFileFormat};
        try {
            ffTask = ffmpeg.execute(cmd, new SlowMoFfmpegHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
            progressHud.dismiss();
        }
    }

    private void loadVideoPath() {
        videoPath = getIntent().getStringExtra("videoFilePath");
    }

    private void initFFmpeg() {
        ffmpeg = FFmpeg.getInstance(this);
        ffmpeg = AppUtils.getFFmpegIfSupported(this);
    }

    /**
     * Starts the capture screen under the same videoFilePath extra that loadVideoPath reads, so
     * the path carries over unchanged.
     */
    final void openCaptureScreen() {
        Intent captureIntent = new Intent(VideoSlowMoActivity.this, MivonexCaptureActivity.class);
        captureIntent.putExtra("videoFilePath", videoPath);
        startActivity(captureIntent);
    }

    private void openShareScreen() {
        Intent shareIntent = new Intent(VideoSlowMoActivity.this, FinalShareVideoActivity.class);
        shareIntent.putExtra(AppConstants.saveImageFilePathKey, videoPath);
        startActivity(shareIntent);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_video_slow_mo;
    }

    /**
     * Lets the layout draw under the status bar: KitKat up to pre-Lollipop sets the
     * translucent-status flag, while Lollipop and later clear that flag and paint the bar
     * transparent instead; all of them from KitKat on request stable fullscreen layout.
     */
    public void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void initProgressHud() {
        // Built once in onCreate and reused by each extraction; setCancellable(false) keeps a back
        // press from hiding it mid-run.
        progressHud = new KProgressHUD(VideoSlowMoActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onComplete() {
        // Runs when the consent flow reports completion through getCompletionListener, loading the
        // banner into rlAds again.
        AdManager.showBannerAd(rlAds, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rlAds and rlToolBar are used right after super.onCreate, so the views must be bound by
        // then.
        AdManager.showBannerAd(rlAds, this);
        loadVideoPath();
        // Padding the toolbar by the status bar height keeps it below the bar that
        // makeStatusBarTransparent lets the layout draw under.
        rlToolBar.setPadding(0, getStatusBarHeight(this), 0, 0);
        makeStatusBarTransparent();
        initProgressHud();
        SimpleExoPlayerView exoPlayerView = findViewById(R.id.player);
        previewTimeBar = exoPlayerView.findViewById(R.id.exo_progress);
        previewTimeBar.addOnPreviewChangeListener(this);
        player = new ExoPlayerManager(exoPlayerView, previewTimeBar);
        player.play(Uri.parse(videoPath));
        // Registering the manager as preview loader needs it constructed above; FFmpeg is prepared
        // last because only an edit tap uses it.
        previewTimeBar.setPreviewLoader(player);
        initFFmpeg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frame extraction still running stops with the screen.
        if (ffmpeg != null) {
            ffmpeg.killRunningProcesses(ffTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
        AppUtils.clearCacheDir();
        AppUtils.createAppDirectories();
    }

    @Override
    protected void onStart() {
        super.onStart();
        player.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        player.onStop();
    }

    @OnClick({R.id.cancelBtn, R.id.ivEdit, R.id.ivShare, R.id.ivPlayPause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                onBackPressed();
                break;
            case R.id.ivEdit:
                extractFrames();
                break;
            case R.id.ivShare:
                openShareScreen();
                break;
        }
    }

    @Override
    public void onStopPreview(PreviewView timeBar, int position) {
        // Seeking happens only when the user releases the scrubber, at the position it reports.
        player.seekTo(position);
    }

    @Override
    public void onPreview(PreviewView timeBar, int position, boolean fromUser) {

    }

    @Override
    public void onStartPreview(PreviewView timeBar, int position) {
    }

    /**
     * OR-ing sets the bits and AND-ing with their complement clears them, e.g. flags 0b0101 with
     * bits 0b0100 turned off becomes 0b0001, leaving other window flags untouched.
     */
    public void setWindowFlag(final Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension; an id of 0 means not found, so the
        // method returns 0 and the toolbar gets no padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
