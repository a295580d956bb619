/*
 * Routes list events to SlowMoListActivity: share and item taps hand the video path to the
 * activity, and toggling an item keeps its checked flag, the activity's selectedVideos and
 * selectedCount in step before refreshing the selection views and the activity's adapter.
 */
package com.sg.mivonex.activities;

import android.content.Context;

import com.sg.mivonex.adapter.SlowMOListAdapter;
import com.sg.mivonex.datalayers.model.VideoSavedModel;

import java.util.ArrayList;

class SlowMoListItemAdapter extends SlowMOListAdapter {
  final SlowMoListActivity activity;
  SlowMoListItemAdapter(SlowMoListActivity activity, Context context,
      ArrayList<VideoSavedModel> videoSavedModels) {
    super(context, videoSavedModels);
    this.activity = activity;
  }

  @Override
  public void onShareClick(int position, String videoPath) {
    activity.openShareScreen(videoPath);
  }

  @Override
  public void onItemClick(int position, String videoPath) {
    activity.openVideoPlayer(videoPath);
  }

  @Override
  public void toggleSelection(int index) {
    VideoSavedModel videoSavedModel = activity.videos.get(index);
    if (!videoSavedModel.isChecked) {
      activity.selectedCount = activity.selectedCount + 1;
      activity.selectedVideos.add(videoSavedModel);
      videoSavedModel.setChecked(true);
    } else {
      activity.selectedVideos.remove(videoSavedModel);
      videoSavedModel.setChecked(false);
      activity.selectedCount = activity.selectedCount - 1;
      // The count is lowered before this check, so unchecking the last selected video takes it
      // from 1 to 0 and leaves selection mode.
      if (activity.selectedCount == 0) {
        exitSelectionMode();
      }
    }
    activity.updateSelectionViews();
    activity.adapter.notifyDataSetChanged();
  }
}
