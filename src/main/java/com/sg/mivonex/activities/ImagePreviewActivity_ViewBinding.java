/*
 * Looks up ImagePreviewActivity's views in the inflated layout, assigns them to its fields and
 * gives the five buttons their click listeners; unbind reverses this. One local view variable is
 * reused for each clickable lookup, and each result is saved in its own field before the variable
 * is reassigned, so unbind can still reach every button. The required lookups throw when an id is
 * missing or the view has the wrong type.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null means the bindings are cleared and a further unbind throws.
     */
    private ImagePreviewActivity activity;
    private View backView;
    private View whatsAppView;
    private View instaGramView;
    private View faceBookView;
    private View moreView;

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity activity, View source) {
        this.activity = activity;
        activity.ivImgPreview = Utils.findRequiredViewAsType(source, R.id.ivImgPreview, "field 'ivImgPreview'", AppCompatImageView.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        // Stored before the variable is reused for the next button.
        this.backView = view;
        view.setOnClickListener(new ImagePreviewBackClickListener(this, activity));
        activity.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivWhatsApp, "field 'ivWhatsApp' and method 'onViewClicked'");
        activity.ivWhatsApp = Utils.castView(view, R.id.ivWhatsApp, "field 'ivWhatsApp'", AppCompatTextView.class);
        this.whatsAppView = view;
        view.setOnClickListener(new ImagePreviewWhatsAppClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ivInstaGram, "field 'ivInstaGram' and method 'onViewClicked'");
        activity.ivInstaGram = Utils.castView(view, R.id.ivInstaGram, "field 'ivInstaGram'", AppCompatTextView.class);
        this.instaGramView = view;
        view.setOnClickListener(new ImagePreviewInstaGramClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ivFaceBook, "field 'ivFaceBook' and method 'onViewClicked'");
        activity.ivFaceBook = Utils.castView(view, R.id.ivFaceBook, "field 'ivFaceBook'", AppCompatTextView.class);
        this.faceBookView = view;
        view.setOnClickListener(new ImagePreviewFaceBookClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        activity.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", AppCompatTextView.class);
        this.moreView = view;
        view.setOnClickListener(new ImagePreviewMoreClickListener(this, activity));
        // rlAds must be in the layout, because onCreate and onComplete show the banner in it.
        activity.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    /**
     * Nulls the activity's view fields, then detaches and forgets each button listener; a second
     * call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ImagePreviewActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.ivImgPreview = null;
            activity.ivBack = null;
            activity.rlToolbar = null;
            activity.ivWhatsApp = null;
            activity.ivInstaGram = null;
            activity.ivFaceBook = null;
            activity.ivMore = null;
            activity.rlAds = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.whatsAppView.setOnClickListener(null);
            this.whatsAppView = null;
            this.instaGramView.setOnClickListener(null);
            this.instaGramView = null;
            this.faceBookView.setOnClickListener(null);
            this.faceBookView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
