/*
 * An AsyncTask reads the .mp4 files of the video folder off the main thread and hands the list to
 * the adapter, while the recycler's empty view shows a fetching message until then. Selection
 * lives in selectedVideos and selectedCount, which the adapter's selectAll, clearSelection and
 * exitSelectionMode calls keep in step, and updateSelectionViews mirrors that state into the
 * select-all box and delete button. Deleting asks for confirmation, removes the files, broadcasts
 * a media scan per file, then drops the entries and leaves selection mode. Back either clears the
 * selection or leaves, showing the full-screen ad loaded in onCreate while shouldShowAd holds.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.sg.mivonex.adapter.SlowMOListAdapter;
import com.sg.mivonex.datalayers.model.VideoSavedModel;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the saved slow-motion videos newest first, with their durations and multi-select delete.
 * The twin of SlophiesListActivity: a full-screen ad shows on leaving unless the share screen was
 * opened.
 */
public class SlowMoListActivity extends AdsConsentActivity implements OnCompleteListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.cbSelectAll)
    AppCompatCheckBox cbSelectAll;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.rvVideoList)
    CustomRecyclerView rvVideoList;
    /**
     * Registered in onCreate as the recycler's empty view, so it shows whenever the list has no
     * items.
     */
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.tvHeading)
    AppCompatTextView tvHeading;

    SlowMOListAdapter adapter;
    /**
     * Replaced by the loaded list in onPostExecute, which also hands it to the adapter; its size
     * decides whether select-all appears checked.
     */
    ArrayList<VideoSavedModel> videos = new ArrayList<>();
    /**
     * Matches selectedVideos.size(). 0 means no selection mode.
     */
    int selectedCount;
    /**
     * Checking select-all refills it from adapter.selectAll; deleteSelected deletes exactly its
     * entries.
     */
    ArrayList<VideoSavedModel> selectedVideos = new ArrayList<>();

    /**
     * Cleared once sharing opens; from then on, back skips the full-screen ad.
     */
    boolean shouldShowAd = true;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_slowmo_video_list;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }

    /**
     * Both completion paths of the parent reach this method, because getCompletionListener returns
     * this screen; it has nothing further to do.
     */
    @Override
    public void onComplete() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvHeading.setText(getString(R.string.my_videos));
        // Loaded at creation; onBackPressed later calls showFullScreenAd when the screen is left.
        AdManager.loadFullScreenAd(this);
        // updateSelectionViews detaches and re-attaches this same listener around each setChecked
        // call.
        cbSelectAll.setOnCheckedChangeListener(this);
        // The adapter must exist before loading ends, because onPostExecute calls setVideos.
        adapter = new SlowMoListItemAdapter(this, this, videos);
        rvVideoList.setItemAnimator(new DefaultItemAnimator());
        rvVideoList.setAdapter(adapter);
        rvVideoList.setEmptyView(llEmptyViewMain);
        // Shows the fetching message while the list is still empty; onPostExecute swaps in the
        // no-video message.
        rvVideoList.setEmptyData("", getString(R.string.fetching_videos), R.drawable.img_empty, true);
        // The thread-pool executor keeps this task from queuing behind other AsyncTasks on the
        // default serial executor.
        new LoadVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The video plays on the share screen.
     */
    final void openVideoPlayer(String path) {
        Intent intent = new Intent(this, FinalShareVideoActivity.class);
        intent.putExtra(AppConstants.saveImageFilePathKey, path);
        startActivity(intent);
    }

    /**
     * The share screen for the video; its home button leads to the slow-motion screen of it.
     */
    final void openShareScreen(String path) {
        Intent intent = new Intent(this, FinalShareVideoActivity.class);
        intent.putExtra(AppConstants.saveImageFilePathKey, path);
        // Same path under a second key; openVideoPlayer builds the same intent but without this
        // extra.
        intent.putExtra("videoFilePath", path);
        startActivity(intent);
        shouldShowAd = false;
    }

    /**
     * The .mp4 files of the video folder, newest first, each with its duration in milliseconds.
     */
    private ArrayList<VideoSavedModel> loadVideoFiles() {
        ArrayList<VideoSavedModel> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, which yields an
        // empty list.
        File[] files = new File(AppConstants.slophiesVideoDir).listFiles();
        if (files == null) {
            return list;
        }
        // Arguments are swapped for newest first: with first modified at 1000 and second at 2000,
        // compare(2000, 1000) is positive, so first sorts after second.
        Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        for (File file : files) {
            // Lower-cased before the check, so CLIP.MP4 is listed as well; other files are sorted
            // but skipped.
            if (file.getName().toLowerCase(Locale.getDefault()).endsWith(".mp4")) {
                VideoSavedModel data = new VideoSavedModel();
                data.setVideoName(file.getName());
                data.setVideoPath(file.getAbsolutePath());
                // One metadata read per file, all on the task's background thread.
                data.setDuration(readDuration(file));
                list.add(data);
            }
        }
        return list;
    }

    private long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a count of milliseconds as text; a missing value or an
            // unreadable file gives 0 instead of failing the whole list.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // Wrapped so that a failure while releasing cannot replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void removeSelectedItems() {
        // Removes every entry equal to a selected one, then redraws the whole list.
        videos.removeAll(selectedVideos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode.
     */
    public void leaveSelectionMode() {
        selectedVideos.clear();
        // Reset before updateSelectionViews so that it takes the zero branch and hides the
        // controls.
        selectedCount = 0;
        updateSelectionViews();
        adapter.exitSelectionMode();
    }

    /**
     * Shows select-all and delete while items are selected; select-all is checked only while all
     * are.
     */
    public void updateSelectionViews() {
        if (selectedCount == 0) {
            // Detached here too, since unchecking would otherwise run onCheckedChanged, which
            // clears the adapter selection and redraws again.
            cbSelectAll.setOnCheckedChangeListener(null);
            cbSelectAll.setChecked(false);
            cbSelectAll.setOnCheckedChangeListener(this);
            cbSelectAll.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {
            // Detached while the state is set, so setChecked does not rebuild the selection.
            cbSelectAll.setOnCheckedChangeListener(null);
            // With 3 videos, 3 selected checks the box and 2 leaves it unchecked.
            cbSelectAll.setChecked(selectedCount == videos.size());
            cbSelectAll.setOnCheckedChangeListener(this);
            cbSelectAll.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While items are selected, back only clears the selection.
        if (selectedCount == 0) {
            if (shouldShowAd) {
                // Shown before super.onBackPressed finishes the screen.
                AdManager.showFullScreenAd(this);
            }
            super.onBackPressed();
        } else {
            // Clears the adapter's marks first; leaveSelectionMode then resets the counters and
            // ends the adapter's selection mode.
            adapter.clearSelection();
            leaveSelectionMode();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Emptied first so that select-all never adds entries that were already picked one by one.
        selectedVideos.clear();
        if (isChecked) {
            // For 5 videos, selectAll yields 5 entries, so selectedCount is 5 and
            // updateSelectionViews keeps the box checked.
            selectedVideos.addAll(adapter.selectAll());
            selectedCount = selectedVideos.size();
        } else {
            selectedCount = 0;
            adapter.clearSelection();
        }
        updateSelectionViews();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.cbSelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDelete:
                // Files are deleted only from the dialog's confirm callback.
                DialogUtils.showDeleteDialog(this, v1 -> deleteSelected());
                break;
        }
    }

    /**
     * Deletes the selected files, says whether all went, and leaves selection mode. Files already
     * missing count as deleted.
     */
    private void deleteSelected() {
        boolean allDeleted = true;
        for (VideoSavedModel model : selectedVideos) {
            File file = new File(model.getVideoPath());
            if (file.exists() && !file.delete()) {
                allDeleted = false;
            }
            // The media index drops the removed file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        showToastMessage(getString(allDeleted ? R.string.delete_sucess : R.string.error_delete), true);
        // Must run before leaveSelectionMode, which empties selectedVideos that
        // removeSelectedItems reads.
        removeSelectedItems();
        leaveSelectionMode();
    }

    private class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoSavedModel>> {

        @Override
        protected ArrayList<VideoSavedModel> doInBackground(Void... params) {
            return loadVideoFiles();
        }

        @Override
        protected void onPostExecute(ArrayList<VideoSavedModel> result) {
            // Bound views are null once the screen is destroyed, so a result that arrives later is
            // dropped.
            if (rvVideoList != null) {
                videos = result;
                adapter.setVideos(videos);
                // The empty message changes only after loading, so an empty folder now reads as
                // having no videos instead of still fetching.
                rvVideoList.setEmptyData("", getString(R.string.no_slowmo_video), R.drawable.img_empty, false);
            }
        }
    }
}
