/*
 * Shows the image whose path arrives in the launching intent, lets the user resize the preview to
 * a chosen aspect ratio, saves the preview to the gallery and then hands the saved path on to
 * FinalShareVideoActivity. onCreate starts LoadImageTask, which reads the intent extras on a
 * background thread and then loads the file into ivView with Glide on the main thread. A tap on
 * ivSave starts SaveImageTask, which captures ivView as a bitmap, stores and scans it, and opens
 * the share screen only if a path came back. Both tasks show the loader before running and hide it
 * after, and share the task field that onDestroy cancels.
 */
package com.sg.mivonex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.MediaUtils;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;

public class SaveImageActivity extends AdsConsentActivity {

    /**
     * Set to this in onCreate; the toast lambdas use it for resources and colours.
     */
    private Context context;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;
    @BindView(R.id.ivRatioDone)
    AppCompatImageView ivRatioDone;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.view_above)
    View viewAbove;
    @BindView(R.id.ivView)
    AppCompatImageView ivView;
    @BindView(R.id.view_below)
    View viewBelow;
    @BindView(R.id.llBottomBar)
    LinearLayout llBottomBar;

    @BindView(R.id.tvNone)
    AppCompatTextView tvNone;
    @BindView(R.id.tv1_1Ratio)
    AppCompatTextView tv11Ratio;
    @BindView(R.id.tv9_16Ratio)
    AppCompatTextView tv916Ratio;
    @BindView(R.id.tv2_3Ratio)
    AppCompatTextView tv23Ratio;
    @BindView(R.id.tv1_2Ratio)
    AppCompatTextView tv12Ratio;
    @BindView(R.id.tv3_4Ratio)
    AppCompatTextView tv34Ratio;
    @BindView(R.id.llAspectRatio)
    LinearLayout llAspectRatio;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;


    /**
     * Filled only by saveImageToGallery and recycled by recycleBitmap on create and destroy.
     */
    Bitmap bitmap;

    @BindView(R.id.progressBar)
    MKLoader progressBar;

    /**
     * Holds the most recent toast so openFinalShareScreen can cancel it before leaving.
     */
    private Toast toast;
    /**
     * Stays null until a save returns a path; SaveImageTask.onPostExecute reads it to decide
     * whether to leave the screen.
     */
    private String savedImagePath;
    /**
     * Copied from the "videoFilePath" extra and forwarded unchanged to the share screen; null if
     * the extra was absent.
     */
    String videoFilePath;
    /**
     * Set only when the image path extra is present; if it stays null, LoadImageTask skips the
     * Glide load and the preview remains empty.
     */
    File imageFile;
    /**
     * Only the latest task is kept: starting a save replaces the load task here, so onDestroy
     * cancels whichever was started last.
     */
    AsyncTask task;
    boolean ratioSet;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_save_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recycleBitmap();
        // execute returns the task itself, which is kept so onDestroy can cancel it.
        task = new LoadImageTask().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, so the loader
     * and the Glide call touch views only from the main thread.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            loadImageFromIntent();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            hideProgress();
            if (imageFile != null) {
                // Glide.with(activity) ties the request to this activity's lifecycle, so the load
                // stops when the activity is destroyed.
                Glide.with(SaveImageActivity.this).load(imageFile).into(ivView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
        cancelTask();
    }

    private void cancelTask() {
        if (task != null) {
            // true interrupts the worker thread if it is running; a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the loader is not hidden by it.
            task.cancel(true);
        }
    }


    /**
     * Runs on the background thread. An intent without the path extra leaves imageFile and
     * videoFilePath unset and shows no message; only a null intent reaches the toast branch.
     */
    private void loadImageFromIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(AppConstants.saveImageFilePathKey)) {
                String imagePath = getIntent().getStringExtra(AppConstants.saveImageFilePathKey);
                imageFile = new File(imagePath);
                videoFilePath = intent.getStringExtra("videoFilePath");
            }
        } else {
            runOnUiThread(() -> {
                toast = AppUtils.makeStyledToast(getApplicationContext(), R.drawable.ic_warning, getString(R.string.no_preview_available), Toast.LENGTH_SHORT, context.getResources().getDrawable(R.drawable.drwable_custom_toast_bg), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                toast.show();
            });
        }
    }


    /**
     * The null check covers the loader field being cleared when the bindings are released.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }


    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onExit();
    }

    private void onExit() {

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing share screen in the task
     * instead of stacking a new one, and finish drops this screen from the back stack.
     */
    private void openFinalShareScreen() {
        Intent intent = new Intent(SaveImageActivity.this, FinalShareVideoActivity.class);
        intent.putExtra(AppConstants.saveImageFilePathKey, savedImagePath);
        intent.putExtra("videoFilePath", videoFilePath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (toast != null) {
            toast.cancel();
        }
        finish();
    }

    private void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Called from SaveImageTask.doInBackground; savedImagePath is written here and read in
     * onPostExecute after this returns.
     */
    private void saveImageToGallery() {
        bitmap = MediaUtils.getBitmapFromView(ivView);
        if (bitmap != null) {
            savedImagePath = AppUtils.saveImageAndScan(this, bitmap);
            // Passing null MIME types lets the media scanner infer the type from the file
            // extension. A failed save leaves no file to scan.
            if (savedImagePath != null) {
                MediaScannerConnection.scanFile(this, new String[]{savedImagePath}, null, new SaveImageScanListener(this));
            }
        } else {
            // This runs on the background thread, and a Toast must be shown on the main thread.
            runOnUiThread(() -> {
                toast = AppUtils.makeStyledToast(getApplicationContext(), R.drawable.ic_warning, getString(R.string.no_image_file), Toast.LENGTH_SHORT, getResources().getDrawable(R.drawable.drwable_custom_toast_bg), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                toast.show();
            });
        }
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return null;
    }

    /**
     * Same thread split as LoadImageTask; the save work runs between showProgress and
     * hideProgress.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            saveImageToGallery();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            hideProgress();
            // Nothing was saved: the screen stays, with nothing to share.
            if (savedImagePath == null) {
                return;
            }
            // openFinalShareScreen cancels the toast held so far, so the saved toast comes after it.
            openFinalShareScreen();
            toast = AppUtils.makeStyledToast(getApplicationContext(), R.drawable.ic_save, getString(R.string.photo_saved), Toast.LENGTH_SHORT, context.getResources().getDrawable(R.drawable.drwable_custom_toast_bg), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            toast.show();
        }
    }

    /**
     * Closes the ratio picker: hides it and its done button and restores the bottom bar and the
     * strip below the preview.
     */
    private void resetRatioLayout() {
        ivRatioDone.setVisibility(View.GONE);
        viewBelow.setVisibility(View.VISIBLE);
        llAspectRatio.setVisibility(View.GONE);
        llBottomBar.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ivBack, R.id.ivSave, R.id.ivRatioDone, R.id.tvNone, R.id.tv1_1Ratio, R.id.tv9_16Ratio, R.id.tv2_3Ratio, R.id.tv1_2Ratio, R.id.tv3_4Ratio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSave:
                // Each tap starts a new save and overwrites task, so only the newest save can be
                // cancelled in onDestroy.
                task = new SaveImageTask().execute();
                break;
            case R.id.ivRatioDone:
                resetRatioLayout();
                break;
            case R.id.tvNone:
                // 0 selects the fill mode in applyAspectRatio rather than a width-to-height ratio.
                applyAspectRatio(0f);
                break;
            case R.id.tv1_1Ratio:
                applyAspectRatio(1f);
                break;
            case R.id.tv9_16Ratio:
                // 9 / 16 = 0.5625; the 2:3 case below uses 0.66 in place of 0.666….
                applyAspectRatio(0.5625f);
                break;
            case R.id.tv2_3Ratio:
                applyAspectRatio(0.66f);
                break;
            case R.id.tv1_2Ratio:
                applyAspectRatio(0.5f);
                break;
            case R.id.tv3_4Ratio:
                applyAspectRatio(0.75f);
                break;

        }
    }

    // A ratio of 0 fills the space left between the tool bar and the bottom bar.
    private void applyAspectRatio(float ratio) {
        // The height is width × ratio from the preview's current measured width, so the preview
        // keeps its width and only its height changes. For example, width 1080 with 0.5625 gives
        // 607.5, rounded to 608. In fill mode, with rlMain at 1080 × 2000 and bar heights 150,
        // 200, 10 and 10, the preview becomes 1080 × 1630. Before the first layout pass all
        // measured sizes are 0.
        ratioSet = false;
        int width = 0, height = 0;
        if (ratio == (0f)) {
            width = rlMain.getMeasuredWidth();
            height = rlMain.getMeasuredHeight() - (rlToolBar.getMeasuredHeight() + llBottomBar.getMeasuredHeight() + viewAbove.getMeasuredHeight() + viewBelow.getMeasuredHeight());
        } else {
            width = ivView.getMeasuredWidth();
            height = Math.round(width * ratio);
        }
        // The cast requires ivView's parent to be a RelativeLayout; setLayoutParams then requests
        // a new layout with the new size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ivView.setLayoutParams(layoutParams);

    }


}
