/*
 * Shows the jpg frames found in a temp folder as a swipeable pager and a thumbnail strip, and
 * opens the editor on the current frame. onCreate calls init, which reads the source video path
 * from the intent and creates the thumbnail adapter over imageList. loadImages then fills that
 * same list, sorts it, attaches the pager and marks the frame at currentIndex as selected. Both
 * adapters work on imageList, so its order after sorting sets the positions in both. currentIndex
 * also picks the frame that the share icon sends on.
 */
package com.sg.mivonex.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager.widget.ViewPager;

import app.common.ads.callback.OnCompleteListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;
import com.sg.mivonex.adapter.VideoThumbAdapter;
import com.sg.mivonex.adapter.ImagePreviewPagerAdapter;
import com.sg.mivonex.datalayers.model.ImageGenerator;
import com.sg.mivonex.utils.AdManager;
import com.sg.mivonex.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MivonexCaptureActivity extends AdsConsentActivity implements OnCompleteListener {

    /**
     * Starts at 0, the Java default for an int field; it picks the frame marked selected in
     * setupViewPager and the frame sent to the editor.
     */
    int currentIndex;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rvImages)
    CustomRecyclerView rvImages;

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    /**
     * One list backs both the thumbnail adapter and the pager adapter; it is filled in loadImages
     * and sorted in setupViewPager.
     */
    ArrayList<ImageGenerator> imageList = new ArrayList<>();

    private ImagePreviewPagerAdapter pagerAdapter;
    String videoFilePath;
    VideoThumbAdapter imageAdapter;

    /**
     * Opens the photo editor with the chosen frame and the video it came from.
     *
     * @param imagePath a path to the image.
     */
    private void openEditor(final String imagePath) {
        // The editor gets the frame path under the shared path key and the source video path,
        // which is null if the launching intent carried no "videoFilePath" extra.
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra(AppConstants.saveImageFilePathKey, imagePath);
        intent.putExtra("videoFilePath", videoFilePath);
        startActivity(intent);
    }

    /**
     * Method used to init data and setup.
     */
    private void init() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // The path is stored before setup, so openEditor can read it once frames are listed.
        readVideoPath();
        setupRecyclerView();
    }

    /**
     * Method used to read video file path.
     */
    private void readVideoPath() {
        videoFilePath = getIntent().getStringExtra("videoFilePath");
    }

    /**
     * Method used to load images from the temp folder to list.
     */
    private void loadImages() {
        // listFiles returns null when the folder is missing or is not a readable directory; the
        // loop is then skipped and the list stays empty.
        File file = new File(AppConstants.slophiesTempDir);
        if (file.listFiles() != null) {
            for (File f : file.listFiles()) {
                // The match is on "jpg" anywhere in the absolute path, including folder names, and
                // not only on the extension.
                if (f.getAbsolutePath().contains("jpg")) {
                    ImageGenerator imageGenerator = new ImageGenerator();
                    // The frame time is built from every digit in the name: "img012.jpg" gives
                    // "012", which is 12. A name with no digits leaves an empty string, on which
                    // Long.parseLong throws NumberFormatException, and nothing here catches it.
                    imageGenerator.setPath(f.getAbsolutePath());
                    // The frame number in the name (img001.jpg, img002.jpg, ...) orders the frames.
                    imageGenerator.setFrametime(Long.parseLong(f.getName().replaceAll("\\D", "")));
                    imageList.add(imageGenerator);
                }
            }
        }
        // The adapter is notified before and after setupViewPager, so the strip shows the sorted
        // order and the frame marked selected.
        imageAdapter.notifyDataSetChanged();
        setupViewPager();
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Setup viewpager with image adapter.
     */
    private void setupViewPager() {
        // The sort runs after the first notify, so thumbnail positions can change between the two
        // notifications.
        Collections.sort(imageList, ImageGenerator.imageGeneratorComparator);
        pagerAdapter = new ImagePreviewPagerAdapter(this, imageList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        // With no jpg files the list is empty and no frame is selected.
        if (!imageList.isEmpty()) {
            imageList.get(currentIndex).setSelected(true);
        }
        // A new listener is added on each call, and setupViewPager runs once per loadImages call.
        viewPager.addOnPageChangeListener(new MivonexCapturePageListener(this));
    }

    /**
     * Setup recyclerview and adapter.
     */
    private void setupRecyclerView() {
        // The adapter exists before loadImages runs, so loadImages has a target for its
        // notifications. It receives imageList itself, the list loadImages fills.
        imageAdapter = new MivonexCaptureImageAdapter(this, this, imageList);
        rvImages.setAdapter(imageAdapter);
        rvImages.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        loadImages();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_video_slowmo;
    }

    @Override
    protected OnCompleteListener getCompletionListener() {
        // Returning null hands the base class no completion listener, so the banner is requested
        // directly in onCreate.
        return null;
    }

    @Override
    public void onComplete() {
        AdManager.showBannerAd(rlAds, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The banner is requested once at creation, and onComplete requests it again whenever it
        // is called.
        AdManager.showBannerAd(rlAds, this);
    }

    @OnClick({R.id.ivBack, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivShare:
                // With no frames, get(currentIndex) would throw IndexOutOfBoundsException, so the
                // share icon then does nothing.
                if (!imageList.isEmpty()) {
                    openEditor(imageList.get(currentIndex).getPath());
                }
                break;
        }
    }
}
