/*
 * Holds app-wide static values: screen and design dimensions, folder and file paths on external
 * storage under two root folders, a palette of color resource ids, layout sizes derived from the
 * screen width, and string keys. Most fields are public and non-final, so any code can reassign
 * them. screenWidth and screenHeight stay 0 until something assigns them. The four final sizes are
 * computed once, when the class is first loaded.
 */
package com.sg.mivonex.utils;

import android.os.Environment;

import display.metrics.util.ScreenSize;
import display.metrics.util.SizeScaler;

import com.common.module.model.Consent;
import com.sg.mivonex.R;

import java.io.File;

public class AppConstants {

    public static int screenWidth;
    public static int screenHeight;

    public static int designWidth = 720;
    public static int designHeight = 1280;

    /**
     * Each folder path is the external storage root joined with File.separator. The subfolder
     * paths below are built from this value at class load, so reassigning it later does not change
     * them.
     */
    public static String photoBlenderDir = Environment.getExternalStorageDirectory() + File.separator
            + "Photo Blender";
    public static String photoBlenderImagesDir = photoBlenderDir.concat(File.separator)
            + "Photo Blender Images";
    public static String tempDir = photoBlenderDir.concat(File.separator).concat(".temp");

    /**
     * These are color resource ids, and an index here is a position in the color list. color_12 is
     * not included, so from index 11 on the suffix is two ahead of the index.
     */
    public static int[] colorPalette = new int[]{
            R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
            R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10,
            R.color.color_11, R.color.color_13, R.color.color_14, R.color.color_15, R.color.color_16,
            R.color.color_17, R.color.color_18,
            R.color.color_19, R.color.color_20, R.color.color_21, R.color.color_22, R.color.color_23,
            R.color.color_24, R.color.color_25 };

    public final static int margin = SizeScaler.scale(35);
    /**
     * This is fixed once, at class load, from ScreenSize.getWidth(), so that width must be
     * available before the class is first used. For example, a width of 1080 with a margin of 35
     * gives 1080 - 70 = 1010.
     */
    public final static int contentWidth = ScreenSize.getWidth() - margin * 2;
    public final static int toolbarHeight = SizeScaler.scale(50);
    /**
     * Integer division drops the remainder, so a content width of 1010 gives 101.
     */
    public final static int unitSize = contentWidth / 10;

    public static String slophiesDir = Environment.getExternalStorageDirectory() + File.separator + "Slophies";
    public static String slophiesTempDir = slophiesDir.concat(File.separator).concat(".temp");
    public static String slophiesImagesDir = slophiesDir.concat(File.separator).concat("SlophiesImages");
    public static String slophiesGifDir = slophiesDir.concat(File.separator).concat("SlophiesGif");
    public static String slophiesVideoDir = slophiesDir.concat(File.separator).concat("SlophiesVideo");
    /**
     * Unlike the entries above it, this path names a file in the root folder, not a subfolder.
     */
    public static String hscFilePath = slophiesDir.concat(File.separator).concat("hsc.txt");
    public static String saveImageFilePathKey = "SAVE_IMAGE_FILE_PATH";
    public static String adDataFileName = "adDataFile";
    public static String imagePathKey = "imagePath";
    public static String listBitmapKey = "listBitmap";
    public static String videoPathKey = "videoPath";
    public static String isCamKey = "isCam";
    public static String isGifKey = "isGif";
    public static String typeOfCamKey = "typeOfCam";
    public static String launchedFromNotifKey = "launchedFromNotif";
    public static Consent consent;

}
