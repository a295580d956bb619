/*
 * Looks up CameraActivity's view fields in a given root view and routes clicks on six of them to
 * its single onClick method. unbind reverses all of it. The constructor must finish before the
 * activity touches any of those fields; each lookup throws if its id is missing or has the wrong
 * type.
 */
package com.sg.mivonex.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.view.AutoFitTextureView;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private CameraActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View captureView;
    private View switchCameraView;
    private View flashView;
    private View overlayView;
    private View speedView;
    private View timeView;

    /**
     * Click targets are found once with findRequiredView, cast separately and stored in a field.
     * Plain fields use findRequiredViewAsType.
     */
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'mTextureView'", AutoFitTextureView.class);
        View view;
        // The description names both the field and the method, so a missing id reports what needed
        // it.
        view = Utils.findRequiredView(source, R.id.ivCapture, "field 'btnCapture' and method 'onClick'");
        target.btnCapture = Utils.castView(view, R.id.ivCapture, "field 'btnCapture'", AppCompatImageView.class);
        captureView = view;
        // Each debounced listener ignores a quick repeat tap and forwards to the same onClick,
        // which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSwitchCamera, "field 'ivSwitchCamera' and method 'onClick'");
        target.ivSwitchCamera = Utils.castView(view, R.id.ivSwitchCamera, "field 'ivSwitchCamera'", AppCompatImageView.class);
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFlash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = Utils.castView(view, R.id.ivFlash, "field 'ivFlash'", AppCompatImageView.class);
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.rbSlow = Utils.findRequiredViewAsType(source, R.id.rbSlow, "field 'rbSlow'", RadioButton.class);
        target.rbSuperSlow = Utils.findRequiredViewAsType(source, R.id.rbSuperSlow, "field 'rbSuperSlow'", RadioButton.class);
        target.rbUltraSlow = Utils.findRequiredViewAsType(source, R.id.rbUltraSlow, "field 'rbUltraSlow'", RadioButton.class);
        target.ivShowGrid = Utils.findRequiredViewAsType(source, R.id.ivShowGrid, "field 'ivShowGrid'", AppCompatImageView.class);
        target.rlOption = Utils.findRequiredViewAsType(source, R.id.rlOption, "field 'rlOption'", RelativeLayout.class);
        target.rlCap = Utils.findRequiredViewAsType(source, R.id.rlCap, "field 'rlCap'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // The overlay is clickable so that tapping outside the option panels closes them.
        view = Utils.findRequiredView(source, R.id.rlOverlay, "field 'rlOverlay' and method 'onClick'");
        target.rlOverlay = Utils.castView(view, R.id.rlOverlay, "field 'rlOverlay'", RelativeLayout.class);
        overlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSpeed, "field 'ivSpeed' and method 'onClick'");
        target.ivSpeed = Utils.castView(view, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        speedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rgSpeed = Utils.findRequiredViewAsType(source, R.id.rgSpeed, "field 'rgSpeed'", RadioGroup.class);
        target.rb5Time = Utils.findRequiredViewAsType(source, R.id.rb5Time, "field 'rb5Time'", RadioButton.class);
        target.rb11Time = Utils.findRequiredViewAsType(source, R.id.rb11Time, "field 'rb11Time'", RadioButton.class);
        target.rgTime = Utils.findRequiredViewAsType(source, R.id.rgTime, "field 'rgTime'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ivTime, "field 'ivTime' and method 'onClick'");
        target.ivTime = Utils.castView(view, R.id.ivTime, "field 'ivTime'", ImageView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelectedSpeed = Utils.findRequiredViewAsType(source, R.id.tvSelectedSpeed, "field 'tvSelectedSpeed'", AppCompatTextView.class);
    }

    /**
     * Calling this twice throws IllegalStateException. The fields are nulled first, and the
     * listeners are then detached through the saved views.
     */
    @Override
    public void unbind() {
        CameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextureView = null;
        target.btnCapture = null;
        target.ivSwitchCamera = null;
        target.ivFlash = null;
        target.tvTimer = null;
        target.rbSlow = null;
        target.rbSuperSlow = null;
        target.rbUltraSlow = null;
        target.ivShowGrid = null;
        target.rlOption = null;
        target.rlCap = null;
        target.llBottom = null;
        target.rlOverlay = null;
        target.ivSpeed = null;
        target.rgSpeed = null;
        target.rb5Time = null;
        target.rb11Time = null;
        target.rgTime = null;
        target.ivTime = null;
        target.tvSelectedSpeed = null;

        // Detaching the listeners keeps the views from holding on to this binding and its
        // activity.
        captureView.setOnClickListener(null);
        captureView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        overlayView.setOnClickListener(null);
        overlayView = null;
        speedView.setOnClickListener(null);
        speedView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
