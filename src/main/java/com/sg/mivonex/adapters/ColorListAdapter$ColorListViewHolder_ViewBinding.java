/*
 * Connects a ColorListViewHolder's two image fields to views inside its row. The constructor looks
 * up each id in source, and findRequiredViewAsType throws if the view is absent or of another
 * type. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.sg.mivonex.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class ColorListAdapter$ColorListViewHolder_ViewBinding implements Unbinder {
  private ColorListAdapter.ColorListViewHolder target;

  public ColorListAdapter$ColorListViewHolder_ViewBinding(ColorListAdapter.ColorListViewHolder target,
      View source) {
    this.target = target;

    target.ivColors = Utils.findRequiredViewAsType(source, R.id.ivColors, "field 'ivColors'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorListAdapter.ColorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColors = null;
    target.ivSelected = null;
  }
}
