/*
 * Binds ExitActivity's twenty view fields to its layout and attaches listeners to the seven
 * clickable ones: the two buttons, the policy row and the four ad slots. The constructor looks up
 * each id under the given root and casts it to the field type. For clickable views it stores the
 * view here as well as in the activity. unbind nulls the activity's fields, then detaches and
 * drops the stored views. A second call throws because target is already cleared.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class ExitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ExitActivity target;

  /**
   * Copies of the clickable views, kept so their listeners can be removed after the activity's
   * fields are nulled.
   */
  private View btnYesRef;
  private View btnNoRef;
  private View rlPolicyRef;
  private View llAds1Ref;
  private View llAds2Ref;
  private View llAds3Ref;
  private View llAds4Ref;

  /**
   * Lookups throw, quoting the description, when an id is missing or has another type, so every id
   * here must exist in the layout. The binding order differs from the field order in ExitActivity,
   * which does not matter because no step reads a field set by another.
   */
  public ExitActivity_ViewBinding(ExitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", AppCompatButton.class);
    btnYesRef = view;
    view.setOnClickListener(new ExitActivityYesClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", AppCompatButton.class);
    btnNoRef = view;
    view.setOnClickListener(new ExitActivityNoClickListener(
      this, target));
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlExitActivityRoot = Utils.findRequiredViewAsType(source, R.id.rlExitActivityRoot, "field 'rlExitActivityRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPolicy, "field 'rlPolicy' and method 'onViewClicked'");
    target.rlPolicy = Utils.castView(view, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
    rlPolicyRef = view;
    view.setOnClickListener(new ExitActivityPolicyClickListener(
      this, target));
    target.ivAds1 = Utils.findRequiredViewAsType(source, R.id.ivAds1, "field 'ivAds1'", ImageView.class);
    target.tvAds1 = Utils.findRequiredViewAsType(source, R.id.tvAds1, "field 'tvAds1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds1, "field 'llAds1' and method 'onViewClicked'");
    target.llAds1 = Utils.castView(view, R.id.llAds1, "field 'llAds1'", LinearLayout.class);
    llAds1Ref = view;
    view.setOnClickListener(new ExitActivityAds1ClickListener(
      this, target));
    target.ivAds2 = Utils.findRequiredViewAsType(source, R.id.ivAds2, "field 'ivAds2'", ImageView.class);
    target.tvAds2 = Utils.findRequiredViewAsType(source, R.id.tvAds2, "field 'tvAds2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds2, "field 'llAds2' and method 'onViewClicked'");
    target.llAds2 = Utils.castView(view, R.id.llAds2, "field 'llAds2'", LinearLayout.class);
    llAds2Ref = view;
    view.setOnClickListener(new ExitActivityAds2ClickListener(
      this, target));
    target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.llHorizontal1, "field 'llHorizontal1'", LinearLayout.class);
    target.ivAds3 = Utils.findRequiredViewAsType(source, R.id.ivAds3, "field 'ivAds3'", ImageView.class);
    target.tvAds3 = Utils.findRequiredViewAsType(source, R.id.tvAds3, "field 'tvAds3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds3, "field 'llAds3' and method 'onViewClicked'");
    target.llAds3 = Utils.castView(view, R.id.llAds3, "field 'llAds3'", LinearLayout.class);
    llAds3Ref = view;
    view.setOnClickListener(new ExitActivityAds3ClickListener(
      this, target));
    target.ivAds4 = Utils.findRequiredViewAsType(source, R.id.ivAds4, "field 'ivAds4'", ImageView.class);
    target.tvAds4 = Utils.findRequiredViewAsType(source, R.id.tvAds4, "field 'tvAds4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds4, "field 'llAds4' and method 'onViewClicked'");
    target.llAds4 = Utils.castView(view, R.id.llAds4, "field 'llAds4'", LinearLayout.class);
    llAds4Ref = view;
    view.setOnClickListener(new ExitActivityAds4ClickListener(
      this, target));
    target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.llHorizontal2, "field 'llHorizontal2'", LinearLayout.class);
    // ExitActivity.adLoad tests this field for null, so once unbind clears it, late ad callbacks
    // skip loading.
    target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rlAdLayout, "field 'rlAdLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExitActivity target = this.target;
    // target is cleared before anything else, so a second call throws here without touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field of the activity is null. Code in the activity that runs
    // later sees null rather than a detached view.
    target.rlContent = null;
    target.rlExitActivityRoot = null;
    target.btnYes = null;
    target.btnNo = null;
    target.rlPolicy = null;
    target.ivAds1 = null;
    target.tvAds1 = null;
    target.llAds1 = null;
    target.ivAds2 = null;
    target.tvAds2 = null;
    target.llAds2 = null;
    target.llHorizontal1 = null;
    target.ivAds3 = null;
    target.tvAds3 = null;
    target.llAds3 = null;
    target.ivAds4 = null;
    target.tvAds4 = null;
    target.llAds4 = null;
    target.llHorizontal2 = null;
    target.rlAdLayout = null;

    // Listeners come off through the stored views, because the activity's fields no longer hold
    // them. Each reference is then dropped.
    btnYesRef.setOnClickListener(null);
    btnYesRef = null;
    btnNoRef.setOnClickListener(null);
    btnNoRef = null;
    rlPolicyRef.setOnClickListener(null);
    rlPolicyRef = null;
    llAds1Ref.setOnClickListener(null);
    llAds1Ref = null;
    llAds2Ref.setOnClickListener(null);
    llAds2Ref = null;
    llAds3Ref.setOnClickListener(null);
    llAds3Ref = null;
    llAds4Ref.setOnClickListener(null);
    llAds4Ref = null;
  }
}
