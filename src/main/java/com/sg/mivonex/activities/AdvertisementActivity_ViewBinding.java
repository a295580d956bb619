/*
 * Looks up the promoted-apps screen's required views, stores them in the activity's fields and
 * wires the back button's click. unbind undoes all of this once.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;

/**
 * Binds the promoted-apps screen's views; back goes to onViewClicked.
 */
public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View ivBackView;

  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // Kept here because unbind nulls the activity's field before it clears this view's listener.
    ivBackView = view;
    view.setOnClickListener(new AdvertisementClickListener(this, target));
    target.rvAdvertisement = Utils.findRequiredViewAsType(source, R.id.rvAdvertisement, "field 'rvAdvertisement'", CustomRecyclerView.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvAdvertisement = null;
    target.llEmptyViewMain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
