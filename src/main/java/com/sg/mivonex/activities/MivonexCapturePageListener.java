/*
 * Keeps the capture screen's thumbnail selection in step with its pager: while scrolling,
 * currentIndex tracks the left visible page, and a settled page becomes the selected thumbnail
 * that the list scrolls to.
 */
package com.sg.mivonex.activities;

import androidx.viewpager.widget.ViewPager;

class MivonexCapturePageListener implements ViewPager.OnPageChangeListener {
  final MivonexCaptureActivity activity;
  MivonexCapturePageListener(MivonexCaptureActivity act) {
    this.activity = act;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    activity.currentIndex = position;
  }

  @Override
  public void onPageSelected(int position) {
    activity.imageList.get(activity.currentIndex).setSelected(false);
    activity.currentIndex = position;
    // Swiping back from page 3 to 2 leaves currentIndex at 2 before this runs, so the old page 3
    // is cleared here; the last page has none after it, and reading past it would be out of range.
    if (activity.currentIndex != activity.imageList.size() - 1) {
      activity.imageList.get(position + 1).setSelected(false);
    }
    activity.imageList.get(activity.currentIndex).setSelected(true);
    activity.imageAdapter.notifyDataSetChanged();
    activity.rvImages.scrollToPosition(activity.currentIndex);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
