/*
 * Connects the save screen's layout to SaveImageActivity: the constructor looks up each view by
 * id, stores it in the activity's package-visible fields, and routes clicks from nine views to
 * onViewClicked. Views that carry a listener are also kept in private fields, so unbind can detach
 * every listener after nulling the activity's fields. The constructor must run on the main thread
 * after the layout exists, and unbind may be called only once.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.mivonex.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class SaveImageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SaveImageActivity target;

    /**
     * Back has a listener but no activity field, so this reference is the only handle unbind has
     * for it.
     */
    private View viewBack;

    private View viewRatioDone;

    private View viewSave;

    private View view23Ratio;

    private View view34Ratio;

    private View viewNone;

    private View view11Ratio;

    private View view12Ratio;

    private View view916Ratio;

    @UiThread
    public SaveImageActivity_ViewBinding(final SaveImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from source, and
        // castView throws if the view is not the expected type, so layout mismatches surface here
        // rather than as later null fields.
        view = Utils.findRequiredView(source, R.id.ivRatioDone, "field 'ivRatioDone' and method 'onViewClicked'");
        target.ivRatioDone = Utils.castView(view, R.id.ivRatioDone, "field 'ivRatioDone'", AppCompatImageView.class);
        viewRatioDone = view;
        // DebouncingOnClickListener ignores a click that arrives before its shared flag is reset
        // on the next main-thread pass, so double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in one step and need no private
        // reference.
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
        target.viewAbove = Utils.findRequiredView(source, R.id.view_above, "field 'viewAbove'");
        target.ivView = Utils.findRequiredViewAsType(source, R.id.ivView, "field 'ivView'", AppCompatImageView.class);
        target.viewBelow = Utils.findRequiredView(source, R.id.view_below, "field 'viewBelow'");
        view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onViewClicked'");
        target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'llBottomBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvNone, "field 'tvNone' and method 'onViewClicked'");
        target.tvNone = Utils.castView(view, R.id.tvNone, "field 'tvNone'", AppCompatTextView.class);
        viewNone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv1_1Ratio, "field 'tv11Ratio' and method 'onViewClicked'");
        target.tv11Ratio = Utils.castView(view, R.id.tv1_1Ratio, "field 'tv11Ratio'", AppCompatTextView.class);
        view11Ratio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv9_16Ratio, "field 'tv916Ratio' and method 'onViewClicked'");
        target.tv916Ratio = Utils.castView(view, R.id.tv9_16Ratio, "field 'tv916Ratio'", AppCompatTextView.class);
        view916Ratio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2_3Ratio, "field 'tv23Ratio' and method 'onViewClicked'");
        target.tv23Ratio = Utils.castView(view, R.id.tv2_3Ratio, "field 'tv23Ratio'", AppCompatTextView.class);
        view23Ratio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv1_2Ratio, "field 'tv12Ratio' and method 'onViewClicked'");
        target.tv12Ratio = Utils.castView(view, R.id.tv1_2Ratio, "field 'tv12Ratio'", AppCompatTextView.class);
        view12Ratio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3_4Ratio, "field 'tv34Ratio' and method 'onViewClicked'");
        target.tv34Ratio = Utils.castView(view, R.id.tv3_4Ratio, "field 'tv34Ratio'", AppCompatTextView.class);
        view34Ratio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAspectRatio = Utils.findRequiredViewAsType(source, R.id.llAspectRatio, "field 'llAspectRatio'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MKLoader.class);
        // The description names only the method because ivBack has no bound field in the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveImageActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding on to the view tree after release.
        target.ivRatioDone = null;
        target.rlToolBar = null;
        target.viewAbove = null;
        target.ivView = null;
        target.viewBelow = null;
        target.ivSave = null;
        target.llBottomBar = null;
        target.tvNone = null;
        target.tv11Ratio = null;
        target.tv916Ratio = null;
        target.tv23Ratio = null;
        target.tv12Ratio = null;
        target.tv34Ratio = null;
        target.llAspectRatio = null;
        target.rlMain = null;
        target.progressBar = null;

        // Listeners are removed as well, because the anonymous listeners hold the activity through
        // target.
        viewRatioDone.setOnClickListener(null);
        viewRatioDone = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewNone.setOnClickListener(null);
        viewNone = null;
        view11Ratio.setOnClickListener(null);
        view11Ratio = null;
        view916Ratio.setOnClickListener(null);
        view916Ratio = null;
        view23Ratio.setOnClickListener(null);
        view23Ratio = null;
        view12Ratio.setOnClickListener(null);
        view12Ratio = null;
        view34Ratio.setOnClickListener(null);
        view34Ratio = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
