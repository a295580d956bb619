/*
 * Connects VideoSlowMoActivity to its inflated layout: the constructor looks up each view by id,
 * fills the activity's fields and attaches a click listener to the four clickable views, keeping
 * those views so unbind can later detach the listeners and null every field.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class VideoSlowMoActivity_ViewBinding implements Unbinder {
  private VideoSlowMoActivity target;

  private View playPauseView;

  private View cancelView;

  private View shareView;

  private View editView;

  public VideoSlowMoActivity_ViewBinding(final VideoSlowMoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with the quoted text naming what needed
    // it.
    view = Utils.findRequiredView(source, R.id.ivPlayPause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.ivPlayPause, "field 'ivPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new VideoSlowMoPlayPauseClickListener(this, target));
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new VideoSlowMoCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new VideoSlowMoShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new VideoSlowMoEditClickListener(this, target));
  }

  @Override
  public void unbind() {
    VideoSlowMoActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayPause = null;
    target.rlAds = null;
    target.rlToolBar = null;

    // Listeners are removed before the views are dropped so the views no longer call into the
    // unbound activity.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    editView.setOnClickListener(null);
    editView = null;

  }
}
