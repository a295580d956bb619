/*
 * Edits one picture whose file path arrives in the launching intent, then hands the result to
 * SaveImageActivity. LoadImageTask reads the intent off the main thread, decodes and maybe halves
 * the picture, and opens the rotate step. The Next button then shows the tools for filters, text
 * stickers and image stickers. currentBitmap is the confirmed picture: rotation replaces it, and
 * each filter runs on a copy of it into filteredBitmap, which only confirmFilter makes current.
 * The visibility of cvProgress doubles as a busy flag that holds off new filters and confirmation
 * while a task runs.
 */
package com.sg.mivonex.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.ads.callback.OnCompleteListener;
import com.bumptech.glide.Glide;
import com.common.module.view.CustomRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sg.mivonex.R;
import com.sg.mivonex.adapters.ThumbnailAdapter;
import com.sg.mivonex.datalayers.model.StickerModel;
import com.sg.mivonex.utils.MediaUtils;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;
import com.sg.mivonex.utils.DialogUtils;
import com.sg.mivonex.utils.FavoriteIconEvent;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditActivity extends AdsConsentActivity implements ThumbnailCallback {
    static {
        // Zomato's photofilters library processes filters in native code, so its library is loaded
        // once per class load, before any Filter is applied.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * loadStickerModels turns these 28 drawables into PNG byte models in this order, so list
     * positions match array positions.
     */
    private final int[] stickerResIds = {
            R.drawable.ic_sticker_1,
            R.drawable.ic_sticker_2,
            R.drawable.ic_sticker_3,
            R.drawable.ic_sticker_4,
            R.drawable.ic_sticker_5,
            R.drawable.ic_sticker_6,
            R.drawable.ic_sticker_7,
            R.drawable.ic_sticker_8,
            R.drawable.ic_sticker_9,
            R.drawable.ic_sticker_10,
            R.drawable.ic_sticker_11,
            R.drawable.ic_sticker_12,
            R.drawable.ic_sticker_13,
            R.drawable.ic_sticker_14,
            R.drawable.ic_sticker_15,
            R.drawable.ic_sticker_16,
            R.drawable.ic_sticker_17,
            R.drawable.ic_sticker_18,
            R.drawable.ic_sticker_19,
            R.drawable.ic_sticker_20,
            R.drawable.ic_sticker_21,
            R.drawable.ic_sticker_22,
            R.drawable.ic_sticker_23,
            R.drawable.ic_sticker_24,
            R.drawable.ic_sticker_25,
            R.drawable.ic_sticker_26,
            R.drawable.ic_sticker_27,
            R.drawable.ic_sticker_28

    };
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.ivRotate)
    AppCompatImageView ivRotate;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;

    @BindView(R.id.rlStickerList)
    RelativeLayout rlStickerList;

    @BindView(R.id.rvSticker)
    CustomRecyclerView rvSticker;
    @BindView(R.id.rlRotate)
    RelativeLayout rlRotate;
    @BindView(R.id.rlView)
    RelativeLayout rlView;

    @BindView(R.id.rlRotateAndNext)
    RelativeLayout rlRotateAndNext;

    @BindView(R.id.rlEditOptionToolBar)
    RelativeLayout rlEditOptionToolBar;
    @BindView(R.id.ivView)
    AppCompatImageView ivView;
    @BindView(R.id.ivNext)
    AppCompatImageView ivNext;
    @BindView(R.id.rvThumbnails)
    RecyclerView rvThumbnails;
    @BindView(R.id.ivCancelFilter)
    AppCompatImageView ivCancelFilter;

    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    @BindView(R.id.ivText)
    AppCompatImageView ivText;
    @BindView(R.id.ivStickers)
    AppCompatImageView ivStickers;

    @BindView(R.id.rlFilters)
    RelativeLayout rlFilters;

    /**
     * Visible while a task runs: onThumbnailClick starts a filter only when this is GONE, and
     * confirmFilter does nothing while it is VISIBLE.
     */
    @BindView(R.id.cvProgress)
    public CardView cvProgress;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.llBottomBar)
    LinearLayout llBottomBar;

    @BindView(R.id.ivNextToEdit)
    AppCompatImageView ivNextToEdit;
    @BindView(R.id.llTextDrawRatio)
    LinearLayout llTextDrawRatio;

    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    TextView tvEmptyDescription;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.btnEmpty)
    Button btnEmpty;


    @BindView(R.id.view_above)
    View view_above;

    @BindView(R.id.view_below)
    View view_below;
    @BindView(R.id.stickerView)
    StickerView stickerView;

    /**
     * Both text-dialog callbacks append to this list, including when a sticker is replaced rather
     * than added.
     */
    ArrayList<Sticker> textStickers = new ArrayList<>();

    private ArrayList<StickerModel> stickerModels = new ArrayList<>();

    /**
     * Set when any filter task starts and not cleared in this class; once true, Back opens the
     * keep-or-discard dialog instead of leaving.
     */
    private boolean filterSelected;

    /**
     * Opens the text dialog prefilled with the dialog's current text; on confirm with non-empty
     * text, swaps the sticker held in stickerView for a new TextSticker. Empty text changes
     * nothing.
     */
    final void replaceTextSticker() {
        DialogUtils.showChangeTextDialog(context, view -> {

            TextSticker sticker = new TextSticker(EditActivity.this);
            // Text, colour, size and font are read from static fields of DialogUtils, which the
            // dialog fills before this callback runs.
            if (!TextUtils.isEmpty(DialogUtils.textEditor.getText().toString())) {

                stickerView.setVisibility(View.VISIBLE);
                setupStickerView();
                sticker.setText(DialogUtils.textEditor.getText().toString());
                sticker.setTextColor(ContextCompat.getColor(EditActivity.this, DialogUtils.textColor));
                sticker.setMaxTextSize(DialogUtils.textSize);
                AppUtils.applyFontToSticker(DialogUtils.fontIndex, sticker, getAssets());
                // Runs after the maximum size is set, so the text is fitted within that limit.
                sticker.resizeText();
                textStickers.add(sticker);
                stickerView.replace(sticker);
            }
        }, DialogUtils.textEditor.getText().toString());


    }

    /**
     * Runs one filter on a background thread against a copy of currentBitmap and, on success,
     * shows the result and stores it in filteredBitmap; currentBitmap stays unchanged until
     * confirmFilter.
     */
    private class ApplyFilterTask extends AsyncTask<Filter, Void, Void> {
        Bitmap resultBitmap;

        @Override
        protected Void doInBackground(Filter... filters) {
            try {
                if (resultBitmap != null) {
                    if (!resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                    }
                }
                // A mutable copy is filtered so currentBitmap stays as it was, and each new filter
                // starts from the confirmed picture rather than the last preview; appliedFilter is
                // set only if processing did not throw.
                resultBitmap = filters[0].processFilter(currentBitmap.copy(Bitmap.Config.ARGB_4444, true));
                appliedFilter = filters[0];
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing the card also blocks further thumbnail taps and confirmation until
            // onPostExecute hides it.
            showProgress();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideProgress();
            // If processing threw, resultBitmap is still null, so only the progress card is hidden
            // and the preview stays as it was.
            if (resultBitmap != null) {
                showImage(resultBitmap);
                filteredBitmap = resultBitmap;
            }
        }
    }

    /**
     * appliedFilter is the last filter that finished without error; filteredBitmap is the
     * candidate picture that confirmFilter promotes.
     */
    Filter appliedFilter;
    Bitmap filteredBitmap;

    /**
     * Holds only the most recent task, either the load or a filter, so onDestroy can cancel it.
     */
    AsyncTask currentTask;

    private Context context;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The confirmed working picture, replaced by rotation and by confirmFilter, and the source
     * every filter copies.
     */
    private Bitmap currentBitmap;
    File imageFile;

    /**
     * Read with imageFile from the intent and passed on unchanged to SaveImageActivity.
     */
    String videoPath;

    /**
     * Makes the progress card visible when it is bound.
     */
    public void showProgress() {
        if (cvProgress != null) {
            cvProgress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Closes the sticker sheet and locks the stickers before the snapshot; in the sticker library
     * a locked view draws no border or icons, so rlView is captured with just the picture and
     * stickers. onResume unlocks it again.
     */
    private void saveImage() {
        hideStickerList();
        stickerView.setLocked(true);
        Bitmap mergedImage = MediaUtils.getBitmapFromView(rlView);
        String savedImageFilePath = AppUtils.saveBitmap(mergedImage);

        Intent saveImageIntent = new Intent(this, SaveImageActivity.class);
        saveImageIntent.putExtra(AppConstants.saveImageFilePathKey, savedImageFilePath);
        saveImageIntent.putExtra("videoFilePath", videoPath);
        startActivity(saveImageIntent);
    }

    /**
     * Builds a fresh adapter over the given models and puts it on rvSticker; isAnimated is passed
     * straight to the adapter.
     */
    private void setupStickerList(ArrayList<StickerModel> stickerModels, boolean isAnimated) {
        EditBitmapListAdapter editBitmapListAdapter = new EditBitmapListAdapter(EditActivity.this,
                stickerModels, EditActivity.this, isAnimated);
        rvSticker.setItemAnimator(new DefaultItemAnimator());
        rvSticker.setAdapter(editBitmapListAdapter);
    }

    /**
     * Same dialog flow as replaceTextSticker, but starts with empty text and adds a new sticker
     * rather than replacing the one held.
     */
    private void addTextSticker() {
        DialogUtils.showChangeTextDialog(context, view -> {

            TextSticker sticker = new TextSticker(EditActivity.this);
            if (!TextUtils.isEmpty(DialogUtils.textEditor.getText().toString())) {

                stickerView.setVisibility(View.VISIBLE);
                setupStickerView();
                sticker.setText(DialogUtils.textEditor.getText().toString());
                sticker.setTextColor(ContextCompat.getColor(EditActivity.this, DialogUtils.textColor));
                sticker.setMaxTextSize(DialogUtils.textSize);
                AppUtils.applyFontToSticker(DialogUtils.fontIndex, sticker, getAssets());
                sticker.resizeText();
                stickerView.addSticker(sticker);
                textStickers.add(sticker);
            }
        }, "");

    }

    /**
     * In onCreate this runs before any decode, while currentBitmap is still null, so the check
     * lets it pass.
     */
    private void recycleBitmap() {
        // Recycles the bitmap unless it is recycled already.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
    }

    /**
     * The rotated bitmap replaces currentBitmap, so later rotations and filters build on it; each
     * tap rotates once more from the last result.
     */
    private void rotateImage() {
        currentBitmap = AppUtils.rotateBitmap(currentBitmap);
        Glide.with(EditActivity.this).load(currentBitmap).into(ivView);
    }

    @OnClick({R.id.ivText, R.id.ivStickers, R.id.ivSave, R.id.ivNext,
            R.id.ivFilters, R.id.ivClose, R.id.rlRotate, R.id.rlView,
            R.id.rlMain, R.id.ivNextToEdit, R.id.ivCancelFilter

    })
    public void onViewClicked(View view) {
        // Routes every bound click; ivFilters is handled here though it has no bound field.
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.ivText:
                showTextEditor();

                break;
            case R.id.ivStickers:
                showStickerList();

                break;
            case R.id.ivSave:
                saveImage();
                break;
            case R.id.ivNext:
                showEditTools();
                break;
            case R.id.ivFilters:
                // Until a filter runs, confirming keeps the picture on screen.
                filteredBitmap = currentBitmap;
                // Example: the Filters tap sets filteredBitmap to the picture P, filter A turns it
                // into A(P), and confirming makes A(P) current, so the next filter applies to
                // A(P).
                rlFilters.setVisibility(View.VISIBLE);
                break;
            case R.id.rlRotate:
                rotateImage();
                break;
            case R.id.rlMain:
                hideStickerList();
                break;
            case R.id.rlView:
                hideStickerList();
                break;

            case R.id.ivNextToEdit:
                confirmFilter();
                break;
            case R.id.ivCancelFilter:
                // Shows the last confirmed image; the cancelled filter can be tapped again.
                showImage(currentBitmap);
                ((ThumbnailAdapter) rvThumbnails.getAdapter()).selectedPosition = -1;
                rvThumbnails.getAdapter().notifyDataSetChanged();
                rlFilters.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (filterSelected) {
            DialogUtils.showKeepOrDiscardDialog(this);
        } else {
            super.onBackPressed();
        }

    }

    private void showTextEditor() {
        rlStickerList.setVisibility(View.GONE);
        addTextSticker();
    }

    private void showStickerList() {
        rlStickerList.setVisibility(View.VISIBLE);
        // The sheet background is a blurred snapshot of rlView taken now, so it shows the picture
        // and stickers as they are at this moment.
        rlStickerList.setBackground(AppUtils.createBlurredDrawable(this, MediaUtils.getBitmapFromView(rlView)));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Collapses the sheet only if it is expanded, but hides the view in every case.
     */
    private void hideStickerList() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        rlStickerList.setVisibility(View.GONE);
    }

    /**
     * Wraps the bitmap with this activity's resources so density scaling applies, adds it as a new
     * sticker, then closes the sheet the same way hideStickerList does.
     */
    void addImageSticker(Bitmap imageBitmap) {
        Resources r = getResources();
        setupStickerView();
        stickerView.setVisibility(View.VISIBLE);
        BitmapDrawable drawable = new BitmapDrawable(r, imageBitmap);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        rlStickerList.setVisibility(View.GONE);
    }

    /**
     * Casts the drawable to BitmapDrawable, so a resource that is not a bitmap throws
     * ClassCastException; PNG is lossless, so the quality value 100 has no effect.
     */
    private byte[] getStickerBytes(int resId) {
        Resources r = getResources();
        Bitmap bm = ((BitmapDrawable) r.getDrawable(resId)).getBitmap();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * While a filter task is running the click is ignored, so currentBitmap is never set to a
     * preview that is about to be replaced.
     */
    private void confirmFilter() {

        if (cvProgress.getVisibility() == View.VISIBLE) {
            /// do nothing
        } else {
            System.gc();
            rlFilters.setVisibility(View.GONE);
            currentBitmap = filteredBitmap;
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_edit;
    }

    /**
     * Leaves the rotate step: rotation controls go away and the tool bar and bottom bar appear,
     * with filter thumbnails built now from the filter pack.
     */
    private void showEditTools() {
        rlRotateAndNext.setVisibility(View.GONE);
        initThumbnails();
        rlToolBar.setVisibility(View.VISIBLE);
        llBottomBar.setVisibility(View.VISIBLE);
    }


    private void showImage(Bitmap bitmap) {
        Glide.with(EditActivity.this).load(bitmap).into(ivView);

    }


    private void setProgressValue(float f) {
    }

    /**
     * INVISIBLE keeps the space of the tool bar and bottom bar in the layout, unlike the GONE used
     * in hideEditTools.
     */
    private void showRotateAndNext() {
        rlRotateAndNext.setVisibility(View.VISIBLE);
        rlToolBar.setVisibility(View.INVISIBLE);
        llBottomBar.setVisibility(View.INVISIBLE);

    }

    private void hideEditTools() {
        rlRotateAndNext.setVisibility(View.GONE);
        rlToolBar.setVisibility(View.GONE);
        llBottomBar.setVisibility(View.GONE);
        rlFilters.setVisibility(View.GONE);
    }

    private void initThumbnails() {

        setupThumbnailLayout();

    }

    private void hideProgress() {
        if (cvProgress != null) {
            cvProgress.setVisibility(View.GONE);
        }

    }

    /**
     * Any returning result closes the sticker sheet, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideStickerList();

    }

    /**
     * context is set first because dialogs and toasts use it. execute runs onPreExecute at once on
     * this thread, hiding the tools and showing progress, while onPostExecute runs after onCreate
     * returns. The 28 sticker models are encoded on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        recycleBitmap();
        currentTask = new LoadImageTask().execute();
        loadStickerModels();
        setupStickerList(stickerModels, false);
        setProgressValue(0f);
        bottomSheetBehavior = BottomSheetBehavior.from(rlStickerList);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * cancel(true) may interrupt the background work, and a cancelled AsyncTask skips
     * onPostExecute, so no destroyed views are touched.
     */
    private void cancelTask() {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        cancelTask();
    }

    private void loadStickerModels() {
        for (int i : stickerResIds) {
            stickerModels.add(new StickerModel(getStickerBytes(i), ""));
        }
    }

    /**
     * Undoes the lock set by saveImage when the user comes back from SaveImageActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (stickerView.isLocked()) {
            stickerView.setLocked(false);
        }
    }

    /**
     * Runs on the background thread from LoadImageTask, so the toast is posted with runOnUiThread.
     * Without the path extra, imageFile stays null and onPostExecute leaves the progress card
     * showing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(AppConstants.saveImageFilePathKey)) {
                String filePath = intent.getStringExtra(AppConstants.saveImageFilePathKey);
                imageFile = new File(filePath);
                videoPath = intent.getStringExtra("videoFilePath");

            }
        } else {
            runOnUiThread(() -> {
                AppUtils.makeStyledToast(getApplicationContext(), R.drawable.ic_warning, getString(R.string.no_preview_available), Toast.LENGTH_SHORT,
                        context.getResources().getDrawable(R.drawable.drwable_custom_toast_bg), ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN).show();

            });
        }
    }

    /**
     * Taps that arrive while a filter is running are ignored, so only one ApplyFilterTask works at
     * a time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onThumbnailClick(Filter filter) {

        if (cvProgress != null) {
            if (cvProgress.getVisibility() == View.GONE) {
                currentTask = new ApplyFilterTask().execute(filter);
                filterSelected = true;
            }
        }
    }

    private void setupThumbnailLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(EditActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        rvThumbnails.setLayoutManager(layoutManager);
        rvThumbnails.setHasFixedSize(true);
        loadFilterThumbnails();
    }

    /**
     * The no-argument Handler posts to the main looper here, so the runnable runs after the
     * current click finishes, but still on the main thread.
     */
    private void loadFilterThumbnails() {
        Handler handler = new Handler();
        Runnable r = () -> {
            Bitmap thumbImage = BitmapFactory.decodeResource(EditActivity.this.getResources(), R.drawable.ic_filter);

            // ThumbnailsManager keeps its list statically, so it is cleared first; otherwise each
            // showEditTools would add every filter again.
            ThumbnailsManager.clearThumbs();

            List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

            for (Filter filter : filters) {
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                // Every thumbnail starts from the same placeholder image; processThumbs then
                // applies each item's filter to make its preview.
                thumbnailItem.image = thumbImage;
                thumbnailItem.filter = filter;
                thumbnailItem.filterName = filter.getName();
                ThumbnailsManager.addThumb(thumbnailItem);
            }

            List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

            ThumbnailAdapter adapter = new ThumbnailAdapter(EditActivity.this, thumbs, EditActivity.this);
            rvThumbnails.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        };
        handler.post(r);
    }

    /**
     * Reinstalls the icons and listener on each call. The list holds delete at top left, zoom at
     * bottom right and horizontal flip at top right; constrained keeps stickers within the view's
     * bounds.
     */
    private void setupStickerView() {
        BitmapStickerIcon delete = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        delete.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon scale = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        scale.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon horizontalFlip = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        horizontalFlip.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon drawIc = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_favorite_white), 2);
        drawIc.setIconEvent(new FavoriteIconEvent());

        stickerView.setIcons(Arrays.asList(delete, scale, horizontalFlip));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);


        stickerView.setOnStickerOperationListener(new StickerOperationHandler(this));
    }


    /**
     * Reads the intent in the background, then decodes the file in onPostExecute on the main
     * thread and opens the rotate step only if the decode succeeds.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            readIntentExtras();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hideEditTools();
            showProgress();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (imageFile != null) {
                currentBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (currentBitmap != null) {
                    // Glide gets the decoded bitmap before any downscale below, while
                    // currentBitmap, which later edits use, may become the halved copy.
                    Glide.with(EditActivity.this).load(currentBitmap).into(ivView);
                    if (currentBitmap.getHeight() > 0) {
                        if (currentBitmap.getHeight() > 0) {
                            // Very large images are scaled down to half size
                            if (currentBitmap.getHeight() >= 4000 || currentBitmap.getWidth() > 2000) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 2;
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                // Example: 3000x4500 has height at or above 4000 and becomes
                                // 1500x2250; 2400x1800 has width above 2000 and becomes 1200x900;
                                // 2000x3999 stays as it is.
                                currentBitmap = Bitmap.createScaledBitmap(currentBitmap, currentBitmap.getWidth() / 2,
                                        currentBitmap.getHeight() / 2, true);
                            }
                        }
                    }
                    // Progress is hidden only on this path; a failed decode leaves the card
                    // visible and the tools hidden.
                    showRotateAndNext();
                    setProgressValue(0f);
                    hideProgress();

                }
            }
        }
    }


    @Override
    protected OnCompleteListener getCompletionListener(){
        return null;
    }



}
