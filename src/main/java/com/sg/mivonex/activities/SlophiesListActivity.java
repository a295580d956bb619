/*
 * Lists saved png and jpg images from a folder, newest first, and lets the user select several and
 * delete them. init reads two intent flags, preloads a full-screen ad, wires the select-all box
 * and builds the adapter. It then starts a background task that scans the folder and passes the
 * result to the adapter. Selection state sits in selectedList, selectedCount and the adapter, kept
 * in step by onCheckedChanged, leaveSelectionMode and onBackPressed. Confirmed deletion removes
 * the files that exist, asks the media scanner to rescan each path, drops the entries from
 * videoList and leaves selection mode.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;
import com.sg.mivonex.adapter.SlophiesListAdapter;
import com.sg.mivonex.datalayers.model.VideoSavedModel;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SlophiesListActivity extends AdsConsentActivity implements OnCompleteListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.cbSelectAll)
    AppCompatCheckBox cbSelectAll;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.rvVideoList)
    CustomRecyclerView rvVideoList;
    boolean isFromHome = false;
    boolean isFromAd = false;
    SlophiesListAdapter adapter;
    /**
     * doInBackground replaces this field with a new list, and onPostExecute passes that list to
     * the adapter through setVideos.
     */
    ArrayList<VideoSavedModel> videoList = new ArrayList<>();
    /**
     * Matches selectedList.size() after onCheckedChanged and leaveSelectionMode. 0 means no
     * selection mode.
     */
    int selectedCount;
    /**
     * Holds references to entries of videoList, so removeSelectedItems can remove them with
     * equals.
     */
    ArrayList<VideoSavedModel> selectedList = new ArrayList<>();
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    @BindView(R.id.tvHeading)
    AppCompatTextView tvHeading;

    /**
     * Cleared once sharing has been opened, so later back presses leave without the full-screen
     * ad.
     */
    boolean shouldShowAd = true;

    private void init() {
        readIntentFlags();
        AdManager.loadFullScreenAd(this);
        cbSelectAll.setOnCheckedChangeListener(this);
        setupRecyclerView();
        startLoading();
    }

    /**
     * Method used to open image preview activity.
     *
     * @param path an image path.
     */
    final void openImagePreview(String path) {
        Intent mIntent = new Intent(SlophiesListActivity.this, ImagePreviewActivity.class);
        mIntent.putExtra(AppConstants.saveImageFilePathKey, path);
        startActivity(mIntent);
    }

    final void openShareImage(final String imagePath) {
        Intent mIntent = new Intent(SlophiesListActivity.this, FinalShareVideoActivity.class);
        mIntent.putExtra(AppConstants.saveImageFilePathKey, imagePath);
        mIntent.putExtra("isImage", true);
        startActivity(mIntent);
        shouldShowAd = false;
    }

    private void readIntentFlags() {
        // hasExtra tests only that the key is present, so an extra holding false still sets the
        // flag to true.
        isFromHome = getIntent().hasExtra("isComeFromHome");
        isFromAd = getIntent().hasExtra("isAdload");
    }

    /**
     * Method used to load all images to list, newest first.
     *
     * @return image list.
     */
    private ArrayList<VideoSavedModel> loadImageFiles() {
        ArrayList<VideoSavedModel> mList = new ArrayList<>();
        final File dir = new File(AppConstants.slophiesImagesDir);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // Later lastModified comes first: a file at 2000 sorts before one at 1000. Equal times
            // return 0, and since Arrays.sort on objects is stable, those files keep the order
            // listFiles gave them.
            Arrays.sort(files, (object1, object2) -> {
                if (object1.lastModified() > object2.lastModified()) {
                    return -1;
                } else if (object1.lastModified() < object2.lastModified()) {
                    return 1;
                } else {
                    return 0;
                }
            });
            for (File file : files) {
                // The check ignores case, so "A.JPG" passes; any other extension is skipped.
                if (file.getName().toLowerCase(Locale.getDefault()).endsWith(".png") || file.getName().toLowerCase(Locale.getDefault()).endsWith(".jpg")) {
                    try {
                        VideoSavedModel data = new VideoSavedModel();
                        data.setVideoName(file.getName());
                        data.setVideoPath(file.getAbsolutePath());
                        mList.add(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mList;
    }

    /**
     * Method used to load images in the background.
     */
    private void startLoading() {
        // THREAD_POOL_EXECUTOR lets the scan run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new LoadImagesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_slowmo_video_list;
    }

    /**
     * Method used to remove selected items from list.
     */
    private void removeSelectedItems() {
        // List.remove drops only the first equal entry for each selected item.
        for (VideoSavedModel model : selectedList) {
            videoList.remove(model);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Method used to update layout by removing select operation.
     */
    public void leaveSelectionMode() {
        // Only the activity-side state is reset here; exitSelectionMode handles the adapter's
        // side.
        selectedList.clear();
        selectedCount = 0;
        updateSelectionViews();
        adapter.exitSelectionMode();
    }

    /**
     * Method used to update layout and setup recyclerview with list.
     */
    public void setupRecyclerView() {
        adapter = new SlophiesListItemAdapter(this, this, videoList);
        rvVideoList.setItemAnimator(new DefaultItemAnimator());
        rvVideoList.setAdapter(adapter);
        rvVideoList.setEmptyView(llEmptyViewMain);
        // The text shown while loading; onPostExecute replaces it with the no-results message.
        rvVideoList.setEmptyData("", "Fetching Video(s)", R.drawable.img_empty, true);
    }

    /**
     * Method used to update ui on check select.
     */
    public void updateSelectionViews() {
        if (selectedCount == 0) {
            // The listener is still attached here. If the box was checked, this fires
            // onCheckedChanged(false), which clears everything and comes back here with the box
            // already unchecked, so the chain stops.
            cbSelectAll.setChecked(false);
            cbSelectAll.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {
            // The listener is detached while the box is set from code. Otherwise, with 3 of 5
            // selected, setChecked(false) on a checked box would call onCheckedChanged(false) and
            // wipe the 3 selections.
            cbSelectAll.setOnCheckedChangeListener(null);
            // For example, with 5 items and 5 selected the box shows checked; with 4 selected it
            // shows unchecked.
            if (selectedCount == videoList.size()) {
                cbSelectAll.setChecked(true);
            } else {
                cbSelectAll.setChecked(false);
            }
            cbSelectAll.setOnCheckedChangeListener(this);
            cbSelectAll.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing selected, back leaves the screen, after the full-screen ad if still
        // allowed. With a selection, it only leaves selection mode.
        if (selectedCount == 0) {
            if (shouldShowAd) {
                AdManager.showFullScreenAd(this);
            }
            super.onBackPressed();
        } else {
            adapter.clearSelection();
            leaveSelectionMode();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selection is rebuilt from scratch, so the box gives all items or none; with 5 items,
        // checking sets the count to 5.
        selectedList.clear();
        if (isChecked) {
            selectedCount = videoList.size();
            selectedList.addAll(videoList);
            adapter.selectAll();

        } else {
            selectedCount = 0;
            adapter.clearSelection();

        }
        updateSelectionViews();
        adapter.notifyDataSetChanged();
    }

    /**
     * cbSelectAll has no case in the switch; its state changes are handled by onCheckedChanged.
     */
    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.cbSelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivDelete:
                DialogUtils.showDeleteDialog(this, v1 -> {
                    try {
                        boolean allDeleted = true;
                        // allDeleted stays true unless an existing file fails to delete. Files
                        // already missing count as deleted.
                        if (selectedList != null && selectedList.size() > 0) {

                            for (VideoSavedModel model : selectedList) {
                                if (new File(model.getVideoPath()).exists()) {
                                    if (!new File(model.getVideoPath()).delete()) {
                                        allDeleted = false;
                                    }
                                }
                                // The rescan request is sent for every selected path, whether it
                                // was deleted, failed or was already missing.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(model.getVideoPath()))));
                            }
                        }
                        if (!allDeleted) {
                            showToastMessage(getString(R.string.error_delete), true);
                        } else {
                            showToastMessage(getString(R.string.delete_sucess), true);
                        }
                        // Entries leave the list even if some deletes failed, so a file that could
                        // not be deleted vanishes from view until the next load.
                        removeSelectedItems();
                        leaveSelectionMode();
                    } catch (Exception e) {
                        showToastMessage(getString(R.string.smthing_wrong_msg), true);
                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        tvHeading.setText(getString(R.string.slophies));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        // Returning this registers the activity as the base class's listener, and its onComplete
        // does nothing.
        return this;
    }

    @Override
    public void onComplete() {

    }

    /**
     * A non-static inner class, so it reads and writes the activity's fields directly.
     */
    private class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // This runs on a worker thread and swaps in a new list, replacing the one cleared in
            // onPreExecute.
            videoList = loadImageFiles();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the scan and empties the current list.
            videoList.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // unbind sets rvVideoList to null, so a result arriving after the bindings are cleared
            // is dropped.
            if (rvVideoList != null) {
                // An empty result skips setVideos; only the empty-view text changes to the
                // no-results message.
                if (videoList.size() > 0) {
                    adapter.setVideos(videoList);
                }
                rvVideoList.setEmptyData("", getString(R.string.no_slowmo_video), R.drawable.img_empty, false);
            }

        }
    }
}
