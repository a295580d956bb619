/*
 * A click listener that passes clicks to VideoThumbAdapter.onItemClick, using the position fixed
 * when the listener was built.
 */
package com.sg.mivonex.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
  final VideoThumbAdapter adapter;
  final int position;

  PositionClickListener(VideoThumbAdapter videoThumbAdapter, int position) {
    this.adapter = videoThumbAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.onItemClick(position);
  }
}
