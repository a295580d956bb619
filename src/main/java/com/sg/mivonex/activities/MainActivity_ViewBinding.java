/*
 * Wires MainActivity's views from an inflated source view. It stores the banner container in the
 * activity's rlAds field and attaches a debounced click listener to each of five entry views, and
 * every listener forwards to onViewClicked. The five views are kept in fields so that unbind can
 * detach their listeners and drop the references.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

/**
 * Binds the home screen's banner container and routes each button's click to onViewClicked.
 * unbind() undoes this and can run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View cameraView;

  private View myVideosView;

  private View mySlophiesView;

  private View settingsView;

  private View moreAppsView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from source and names the field or
    // method in the message, so a layout without any of these views fails at bind time.
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new MainActivityCameraClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llMyVideos, "method 'onViewClicked'");
    myVideosView = view;
    view.setOnClickListener(new MainActivityMyVideosClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llMySlophies, "method 'onViewClicked'");
    mySlophiesView = view;
    view.setOnClickListener(new MainActivityMySlophiesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llSettings, "method 'onViewClicked'");
    settingsView = view;
    // Settings and more-apps use anonymous listeners, which act the same as the named listener
    // classes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoreApps, "method 'onViewClicked'");
    moreAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Target is read and then cleared first, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAds = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    myVideosView.setOnClickListener(null);
    myVideosView = null;
    mySlophiesView.setOnClickListener(null);
    mySlophiesView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    moreAppsView.setOnClickListener(null);
    moreAppsView = null;
  }
}
