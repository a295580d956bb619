/*
 * Shows a saved image from the intent's saveImageFilePathKey extra, with buttons that share it to
 * Facebook, Instagram, WhatsApp or any app, and a banner ad in rlAds. onCreate loads the preview
 * with Glide and shows the banner, which is shown again whenever the ad layer calls onComplete.
 * Each named-app share first checks that the package is installed and otherwise shows a centered
 * toast; every share goes through AppUtils.shareImage.
 */
package com.sg.mivonex.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sg.mivonex.R;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;
import com.sg.mivonex.utils.AppUtils;

public class ImagePreviewActivity extends BaseActivity implements OnCompleteListener {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivFaceBook)
    AppCompatTextView ivFaceBook;
    @BindView(R.id.ivImgPreview)
    AppCompatImageView ivImgPreview;
    @BindView(R.id.ivInstaGram)
    AppCompatTextView ivInstaGram;
    @BindView(R.id.ivMore)
    AppCompatTextView ivMore;
    @BindView(R.id.ivWhatsApp)
    AppCompatTextView ivWhatsApp;
    /**
     * Read once in onCreate; null if the extra is absent, and then passed on as is to Glide and
     * the share calls.
     */
    private String imagePath;
    private Context activityContext;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;

    /**
     * Every share here is an image; this screen has no video path.
     */
    private void shareToApp(String path, String packageName) {
        AppUtils.shareImage(this, path, packageName);
    }

    private void initFromIntent() {
        imagePath = getIntent().getStringExtra(AppConstants.saveImageFilePathKey);
        loadPreview(imagePath, ivImgPreview);
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reached through the object returned by getCompletionListener; shows the banner again.
     */
    @Override
    public void onComplete() {
        AdManager.showBannerAd(rlAds, this);
    }

    /**
     * initFromIntent loads into ivImgPreview, so it runs after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityContext = this;
        initFromIntent();
        AdManager.showBannerAd(rlAds, this);
    }

    /**
     * Back is handled outside the switch: only the ivBack id skips it and falls through to
     * onBackPressed, while ids not listed reach default and return.
     */
    @OnClick({R.id.ivBack, R.id.ivFaceBook, R.id.ivInstaGram, R.id.ivMore, R.id.ivWhatsApp})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.ivBack) {
            switch (id) {
                case R.id.ivFaceBook:
                    if (AppUtils.isPackageInstalled(activityContext, "com.facebook.katana")) {
                        shareToApp(imagePath, "com.facebook.katana");
                        return;
                    } else {
                        showCenteredToast(getString(R.string.application_not_available));
                        return;
                    }
                case R.id.ivInstaGram:
                    if (AppUtils.isPackageInstalled(activityContext, "com.instagram.android")) {
                        shareToApp(imagePath, "com.instagram.android");
                        return;
                    } else {
                        showCenteredToast(getString(R.string.application_not_available));
                        return;
                    }
                case R.id.ivMore:
                    // An empty package name is passed when no target app is chosen.
                    shareToApp(imagePath, "");
                    return;
                case R.id.ivWhatsApp:
                    if (AppUtils.isPackageInstalled(activityContext, "com.whatsapp")) {
                        shareToApp(imagePath, "com.whatsapp");
                        return;
                    } else {
                        showCenteredToast(getString(R.string.application_not_available));
                        return;
                    }
                default:
                    return;
            }
        }
        onBackPressed();
    }

    /**
     * Center-cropped, immediate-priority load with ic_no_image as placeholder and error image and
     * no disk cache; exceptions while starting the request are printed.
     */
    private void loadPreview(String path, AppCompatImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestBuilder<Drawable> request = Glide.with(this).load(path);
            request.apply(options);
            request.into(imageView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns this so that onComplete receives the ad layer's completion callback.
     */
    @Override
    protected OnCompleteListener getCompletionListener() {
        return this;
    }
}
