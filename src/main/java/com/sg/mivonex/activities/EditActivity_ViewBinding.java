/*
 * Wires EditActivity's fields to the views of its layout and sets up click handling for the
 * clickable ones. The constructor looks up each id under the given root view, casts the view to
 * the field's type and stores it in the activity. For clickable ids it also keeps the view in a
 * private field and attaches a listener built from this binding and the activity. unbind reverses
 * both steps and can run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;
import com.xiaopo.flying.sticker.StickerView;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into. The constructor sets it, and unbind clears it, which is
   * also how a repeated unbind is detected.
   */
  private EditActivity target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity's
   * own fields have been nulled. ivFiltersRef is the only holder of the filters view, since the
   * activity has no field for it.
   */
  private View rlViewRef;
  private View ivSaveRef;
  private View ivTextRef;
  private View ivStickersRef;
  private View rlMainRef;
  private View ivCloseRef;
  private View ivNextToEditRef;
  private View ivNextRef;
  private View rlRotateRef;
  private View ivCancelFilterRef;
  private View ivFiltersRef;

  /**
   * Each required lookup throws, with the quoted description in its message, when the id is absent
   * under source. The cast variants also throw when the view has a different type. A layout change
   * that drops or retypes one of these ids therefore fails at bind time rather than later.
   */
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    View view;
    target.ivView = Utils.findRequiredViewAsType(source, R.id.ivView, "field 'ivView'", AppCompatImageView.class);
    // Clickable views take two steps. A plain lookup is held in view so that the same instance can
    // be cast into the field, remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.rlView, "field 'rlView' and method 'onViewClicked'");
    target.rlView = Utils.castView(view, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    rlViewRef = view;
    view.setOnClickListener(new EditActivityPictureClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    ivSaveRef = view;
    view.setOnClickListener(new EditActivitySaveClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.ivText, "field 'ivText' and method 'onViewClicked'");
    target.ivText = Utils.castView(view, R.id.ivText, "field 'ivText'", AppCompatImageView.class);
    ivTextRef = view;
    view.setOnClickListener(new EditActivityTextClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.ivStickers, "field 'ivStickers' and method 'onViewClicked'");
    target.ivStickers = Utils.castView(view, R.id.ivStickers, "field 'ivStickers'", AppCompatImageView.class);
    ivStickersRef = view;
    view.setOnClickListener(new EditActivityStickersClickListener(
      this, target));
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rvSticker, "field 'rvSticker'", CustomRecyclerView.class);
    // The field is llEmptyView but the layout id is llEmptyViewMain, and this line is where the
    // two names meet. Renaming either one means changing this line too.
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlMain, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    rlMainRef = view;
    view.setOnClickListener(new EditActivityMainClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    ivCloseRef = view;
    view.setOnClickListener(new EditActivityCloseClickListener(
      this, target));
    target.rlStickerList = Utils.findRequiredViewAsType(source, R.id.rlStickerList, "field 'rlStickerList'", RelativeLayout.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'llBottomBar'", LinearLayout.class);
    target.llTextDrawRatio = Utils.findRequiredViewAsType(source, R.id.llTextDrawRatio, "field 'llTextDrawRatio'", LinearLayout.class);
    target.rlEditOptionToolBar = Utils.findRequiredViewAsType(source, R.id.rlEditOptionToolBar, "field 'rlEditOptionToolBar'", RelativeLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", Button.class);
    target.rvThumbnails = Utils.findRequiredViewAsType(source, R.id.rvThumbnails, "field 'rvThumbnails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNextToEdit, "field 'ivNextToEdit' and method 'onViewClicked'");
    target.ivNextToEdit = Utils.castView(view, R.id.ivNextToEdit, "field 'ivNextToEdit'", AppCompatImageView.class);
    ivNextToEditRef = view;
    view.setOnClickListener(new EditActivityNextToEditClickListener(
      this, target));
    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cvProgress, "field 'cvProgress'", CardView.class);
    // ivRotate is only bound. The rotation click is handled by its container rlRotate further
    // down.
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.ivRotate, "field 'ivRotate'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", AppCompatImageView.class);
    ivNextRef = view;
    view.setOnClickListener(new EditActivityNextClickListener(
      this, target));
    target.rlRotateAndNext = Utils.findRequiredViewAsType(source, R.id.rlRotateAndNext, "field 'rlRotateAndNext'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.rlFilters = Utils.findRequiredViewAsType(source, R.id.rlFilters, "field 'rlFilters'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRotate, "field 'rlRotate' and method 'onViewClicked'");
    target.rlRotate = Utils.castView(view, R.id.rlRotate, "field 'rlRotate'", RelativeLayout.class);
    rlRotateRef = view;
    view.setOnClickListener(new EditActivityRotateClickListener(
      this, target));
    // These two are bound as plain View with no cast, so any view type in the layout is accepted
    // for them.
    target.view_above = Utils.findRequiredView(source, R.id.view_above, "field 'view_above'");
    target.view_below = Utils.findRequiredView(source, R.id.view_below, "field 'view_below'");
    view = Utils.findRequiredView(source, R.id.ivCancelFilter, "field 'ivCancelFilter' and method 'onViewClicked'");
    target.ivCancelFilter = Utils.castView(view, R.id.ivCancelFilter, "field 'ivCancelFilter'", AppCompatImageView.class);
    ivCancelFilterRef = view;
    view.setOnClickListener(new EditActivityCancelFilterClickListener(
      this, target));
    // The filters view gets a listener but no activity field. The description names only the
    // method, and the view is held only in ivFiltersRef.
    view = Utils.findRequiredView(source, R.id.ivFilters, "method 'onViewClicked'");
    ivFiltersRef = view;
    view.setOnClickListener(new EditActivityFiltersClickListener(
      this, target));
  }

  @Override
  public void unbind() {
    // Reading and clearing target before touching any view makes a repeated unbind fail at once
    // with the exception, instead of working on an activity that was already released.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops holding the views. Any code in the
    // activity that runs after unbinding must check these fields for null.
    target.ivView = null;
    target.rlView = null;
    target.ivSave = null;
    target.ivText = null;
    target.ivStickers = null;
    target.rlToolBar = null;
    target.rvSticker = null;
    target.llEmptyView = null;
    target.rlMain = null;
    target.ivClose = null;
    target.rlStickerList = null;
    target.llBottomBar = null;
    target.llTextDrawRatio = null;
    target.rlEditOptionToolBar = null;
    target.ivEmptyImage = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDescription = null;
    target.btnEmpty = null;
    target.rvThumbnails = null;
    target.ivNextToEdit = null;
    target.cvProgress = null;
    target.ivRotate = null;
    target.ivNext = null;
    target.rlRotateAndNext = null;
    target.stickerView = null;
    target.rlFilters = null;
    target.rlRotate = null;
    target.view_above = null;
    target.view_below = null;
    target.ivCancelFilter = null;

    // Listeners are removed through the saved references, because the activity fields were just
    // cleared and ivFilters never had one. Each reference is dropped afterwards.
    rlViewRef.setOnClickListener(null);
    rlViewRef = null;
    ivSaveRef.setOnClickListener(null);
    ivSaveRef = null;
    ivTextRef.setOnClickListener(null);
    ivTextRef = null;
    ivStickersRef.setOnClickListener(null);
    ivStickersRef = null;
    rlMainRef.setOnClickListener(null);
    rlMainRef = null;
    ivCloseRef.setOnClickListener(null);
    ivCloseRef = null;
    ivNextToEditRef.setOnClickListener(null);
    ivNextToEditRef = null;
    ivNextRef.setOnClickListener(null);
    ivNextRef = null;
    rlRotateRef.setOnClickListener(null);
    rlRotateRef = null;
    ivCancelFilterRef.setOnClickListener(null);
    ivCancelFilterRef = null;
    ivFiltersRef.setOnClickListener(null);
    ivFiltersRef = null;
  }
}
