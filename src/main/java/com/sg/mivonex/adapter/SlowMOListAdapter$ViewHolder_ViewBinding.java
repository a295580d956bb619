/*
 * Binds and releases the five views of a SlowMOListAdapter row holder, including the duration
 * text. The constructor finds each view id in the row view and stores it in the holder's field,
 * failing if a view is missing or has the wrong type. unbind sets all five fields to null and can
 * run only once per binding.
 */
package com.sg.mivonex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class SlowMOListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlowMOListAdapter.ViewHolder target;

  public SlowMOListAdapter$ViewHolder_ViewBinding(SlowMOListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'icShare'", ImageView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tvVideoName, "field 'tvVideoName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cbVideo, "field 'cbVideo'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SlowMOListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icShare = null;
    target.ivVideoThumb = null;
    target.tvVideoName = null;
    target.tvDuration = null;
    target.cbVideo = null;
  }
}
