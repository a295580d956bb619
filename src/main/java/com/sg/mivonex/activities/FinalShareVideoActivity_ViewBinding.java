/*
 * Binds FinalShareVideoActivity's views from the inflated layout and gives its six buttons click
 * listeners, then undoes both in unbind. The required lookups throw when an id is missing or the
 * view has the wrong type, and the quoted field text appears in that error. Each button view is
 * kept in a field of its own so unbind can detach its listener, while the activity's view fields
 * are set to null so it stops holding the views.
 */
package com.sg.mivonex.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.mivonex.R;
import com.sg.mivonex.utils.VideoPlayView;

public class FinalShareVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private FinalShareVideoActivity activity;
    /**
     * The clickable views are kept only so that unbind can clear their listeners.
     */
    private View backView;
    private View homeView;
    private View whatsAppView;
    private View instaGramView;
    private View faceBookView;
    private View moreView;

    /**
     * The view argument is the root searched for each id. Clickable views are found once with
     * findRequiredView and then cast, so one lookup serves both the field and the listener.
     */
    public FinalShareVideoActivity_ViewBinding(FinalShareVideoActivity finalShareVideoActivity, View view) {
        this.activity = finalShareVideoActivity;
        finalShareVideoActivity.ivImgPreview = Utils.findRequiredViewAsType(view, R.id.ivImgPreview, "field 'ivImgPreview'", AppCompatImageView.class);
        // The description naming field and method is what the error shows if ivBack is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        finalShareVideoActivity.ivBack = Utils.castView(findRequiredView, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new FinalShareBackClickListener(this, finalShareVideoActivity));
        finalShareVideoActivity.videoDemo = Utils.findRequiredViewAsType(view, R.id.videoDemo, "field 'videoDemo'", VideoPlayView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
        finalShareVideoActivity.ivHome = Utils.castView(findRequiredView2, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
        this.homeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new FinalShareHomeClickListener(this, finalShareVideoActivity));
        finalShareVideoActivity.rlToolbar = Utils.findRequiredViewAsType(view, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ivWhatsApp, "field 'ivWhatsApp' and method 'onViewClicked'");
        finalShareVideoActivity.ivWhatsApp = Utils.castView(findRequiredView3, R.id.ivWhatsApp, "field 'ivWhatsApp'", AppCompatTextView.class);
        this.whatsAppView = findRequiredView3;
        findRequiredView3.setOnClickListener(new FinalShareWhatsAppClickListener(this, finalShareVideoActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ivInstaGram, "field 'ivInstaGram' and method 'onViewClicked'");
        finalShareVideoActivity.ivInstaGram = Utils.castView(findRequiredView4, R.id.ivInstaGram, "field 'ivInstaGram'", AppCompatTextView.class);
        this.instaGramView = findRequiredView4;
        findRequiredView4.setOnClickListener(new FinalShareInstaGramClickListener(this, finalShareVideoActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ivFaceBook, "field 'ivFaceBook' and method 'onViewClicked'");
        finalShareVideoActivity.ivFaceBook = Utils.castView(findRequiredView5, R.id.ivFaceBook, "field 'ivFaceBook'", AppCompatTextView.class);
        this.faceBookView = findRequiredView5;
        findRequiredView5.setOnClickListener(new FinalShareFaceBookClickListener(this, finalShareVideoActivity));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        finalShareVideoActivity.ivMore = Utils.castView(findRequiredView6, R.id.ivMore, "field 'ivMore'", AppCompatTextView.class);
        this.moreView = findRequiredView6;
        findRequiredView6.setOnClickListener(new FinalShareMoreClickListener(this, finalShareVideoActivity));
        // Views without a click handler need only the typed lookup.
        finalShareVideoActivity.flNativeAd = Utils.findRequiredViewAsType(view, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
        finalShareVideoActivity.ivPlayPause = Utils.findRequiredViewAsType(view, R.id.ivPlayPause, "field 'ivPlayPause'", AppCompatImageView.class);
    }

    /**
     * A second call finds activity null and throws IllegalStateException. The activity reference
     * is cleared first, then each view field, then each stored listener.
     */
    @Override
    public void unbind() {
        FinalShareVideoActivity finalShareVideoActivity = this.activity;
        if (finalShareVideoActivity != null) {
            this.activity = null;
            finalShareVideoActivity.ivImgPreview = null;
            finalShareVideoActivity.ivBack = null;
            finalShareVideoActivity.videoDemo = null;
            finalShareVideoActivity.ivHome = null;
            finalShareVideoActivity.rlToolbar = null;
            finalShareVideoActivity.ivWhatsApp = null;
            finalShareVideoActivity.ivInstaGram = null;
            finalShareVideoActivity.ivFaceBook = null;
            finalShareVideoActivity.ivMore = null;
            finalShareVideoActivity.flNativeAd = null;
            finalShareVideoActivity.ivPlayPause = null;
            // Removing the listener drops the view's link back to this binding and the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.homeView.setOnClickListener(null);
            this.homeView = null;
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
