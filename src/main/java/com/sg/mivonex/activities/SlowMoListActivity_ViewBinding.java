/*
 * Binds SlowMoListActivity's six views from the inflated source and attaches a debounced listener
 * to back, select-all and delete, each of which calls the activity's onClick. unbind clears the
 * same six fields and the three listeners, and it can succeed only once because target is nulled
 * first.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;

/**
 * Binds the video list screen's views to activity fields. Back, select-all and delete clicks all
 * go to onClick.
 */
public class SlowMoListActivity_ViewBinding implements Unbinder {
  private SlowMoListActivity target;

  private View ivBackView;

  private View cbSelectAllView;

  private View ivDeleteView;

  public SlowMoListActivity_ViewBinding(final SlowMoListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is absent, so the layout must contain all six views.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view has the declared type; the untyped view is kept
    // separately for unbind.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new SlowMoListBackClickListener(this, target));
    // onClick has no branch for cbSelectAll. Its effect comes from the checked-change listener.
    view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'", AppCompatCheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new SlowMoListSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new SlowMoListDeleteClickListener(this, target));
    // The list and the empty view need no listener, so only their typed references are stored.
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rvVideoList, "field 'rvVideoList'", CustomRecyclerView.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SlowMoListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.ivBack = null;
    target.cbSelectAll = null;
    target.ivDelete = null;
    // Once these are null, activity code that runs later must check its views before use.
    target.rvVideoList = null;
    target.llEmptyViewMain = null;

    // Listeners are detached through the kept views, because the activity fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
