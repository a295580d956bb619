/*
 * Selects a thumbnail when it is tapped in the capture screen's strip: it moves the activity's
 * currentIndex to that position, clears every image's selected flag, marks only the tapped one,
 * turns the pager to the same page and refreshes the activity's image adapter.
 */
package com.sg.mivonex.activities;

import android.content.Context;

import com.sg.mivonex.adapter.VideoThumbAdapter;
import com.sg.mivonex.datalayers.model.ImageGenerator;

import java.util.ArrayList;

class MivonexCaptureImageAdapter extends VideoThumbAdapter {
  final MivonexCaptureActivity activity;
  MivonexCaptureImageAdapter(MivonexCaptureActivity act, Context context,
      ArrayList<ImageGenerator> list) {
    super(context, list);
    this.activity = act;
  }

  @Override
  public void onItemClick(int position) {
    activity.currentIndex = position;
    for (ImageGenerator model : activity.imageList) {
      model.setSelected(false);
    }
    activity.imageList.get(activity.currentIndex).setSelected(true);
    activity.viewPager.setCurrentItem(position);
    activity.imageAdapter.notifyDataSetChanged();
  }
}
