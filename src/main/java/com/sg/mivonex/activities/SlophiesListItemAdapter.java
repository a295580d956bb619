/*
 * Routes list events to SlophiesListActivity: share and item taps hand the image path to the
 * activity, and toggling an item keeps its checked flag, the activity's selectedList and
 * selectedCount in step before refreshing the selection views and the activity's adapter.
 */
package com.sg.mivonex.activities;

import android.content.Context;

import com.sg.mivonex.adapter.SlophiesListAdapter;
import com.sg.mivonex.datalayers.model.VideoSavedModel;

import java.util.ArrayList;

class SlophiesListItemAdapter extends SlophiesListAdapter {
  final SlophiesListActivity activity;
  SlophiesListItemAdapter(SlophiesListActivity activity, Context context,
      ArrayList<VideoSavedModel> videoList) {
    super(context, videoList);
    this.activity = activity;
  }

  @Override
  public void onShareClick(int position, String imagePath) {
    activity.openShareImage(imagePath);
  }

  @Override
  public void onItemClick(int position, String imagePath) {
    activity.openImagePreview(imagePath);
  }

  @Override
  public void toggleSelection(int index) {
    VideoSavedModel videoSavedModel = activity.videoList.get(index);
    if (!videoSavedModel.isChecked) {
      activity.selectedCount = activity.selectedCount + 1;
      activity.selectedList.add(videoSavedModel);
      videoSavedModel.setChecked(true);
    } else {
      activity.selectedList.remove(videoSavedModel);
      videoSavedModel.setChecked(false);
      activity.selectedCount = activity.selectedCount - 1;
      // The count is lowered before this check, so unchecking the last selected item takes it from
      // 1 to 0 and leaves selection mode.
      if (activity.selectedCount == 0) {
        exitSelectionMode();
      }
    }
    activity.updateSelectionViews();
    activity.adapter.notifyDataSetChanged();
  }
}
