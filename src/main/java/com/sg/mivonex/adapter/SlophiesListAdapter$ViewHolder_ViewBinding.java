/*
 * Binds and releases the four views of a SlophiesListAdapter row holder. The constructor finds
 * each view id in the row view and stores it in the holder's field, failing if a view is missing
 * or has the wrong type. unbind sets those fields to null and can run only once per binding.
 */
package com.sg.mivonex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class SlophiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlophiesListAdapter.ViewHolder target;

  public SlophiesListAdapter$ViewHolder_ViewBinding(SlophiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'icShare'", ImageView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tvVideoName, "field 'tvVideoName'", TextView.class);
    target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cbVideo, "field 'cbVideo'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SlophiesListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icShare = null;
    target.ivVideoThumb = null;
    target.tvVideoName = null;
    target.cbVideo = null;
  }
}
