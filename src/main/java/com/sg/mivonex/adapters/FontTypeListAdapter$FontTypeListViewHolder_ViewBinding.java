/*
 * Connects a FontTypeListViewHolder's text and layout fields to views inside its row. The
 * constructor looks up each id in source, and findRequiredViewAsType throws if the view is missing
 * or of another type. unbind nulls both fields and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.sg.mivonex.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class FontTypeListAdapter$FontTypeListViewHolder_ViewBinding implements Unbinder {
  private FontTypeListAdapter.FontTypeListViewHolder target;

  public FontTypeListAdapter$FontTypeListViewHolder_ViewBinding(
      FontTypeListAdapter.FontTypeListViewHolder target, View source) {
    this.target = target;

    target.tvFontType = Utils.findRequiredViewAsType(source, R.id.tvFontType, "field 'tvFontType'", TextView.class);
    target.llFontType = Utils.findRequiredViewAsType(source, R.id.llFontType, "field 'llFontType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FontTypeListAdapter.FontTypeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFontType = null;
    target.llFontType = null;
  }
}
