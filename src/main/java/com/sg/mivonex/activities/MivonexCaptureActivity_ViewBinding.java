/*
 * Connects MivonexCaptureActivity's view fields to views in a layout and sends taps on the back
 * and share icons to its onViewClicked. The constructor finds each required id, casts the view and
 * stores it on the target. The two clickable views are also kept here, so unbind can detach their
 * listeners. unbind clears everything and may run only once: a second call throws
 * IllegalStateException.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;

public class MivonexCaptureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MivonexCaptureActivity target;

  private View ivBackView;

  private View ivShareView;

  public MivonexCaptureActivity_ViewBinding(final MivonexCaptureActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butterknife throws when this id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps and then calls onViewClicked with the
    // tapped view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only looked up and cast; they get no listener, so no reference is kept
    // here.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", CustomRecyclerView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MivonexCaptureActivity target = this.target;
    // The target is read into a local first, so the field can be cleared before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.rlToolbar = null;
    target.viewPager = null;
    target.rvImages = null;
    target.rlAds = null;

    // The listeners are removed through the views kept here, because the target's fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
