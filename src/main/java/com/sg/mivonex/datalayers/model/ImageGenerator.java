package com.sg.mivonex.datalayers.model;

import android.graphics.Bitmap;

import java.util.Comparator;

public class ImageGenerator {

    /**
     * Sorts ascending by frametime, for example 40 before 80.
     */
    public static Comparator<ImageGenerator> imageGeneratorComparator = new Comparator<ImageGenerator>() {

        public int compare(ImageGenerator s1, ImageGenerator s2) {

            long first = s1.frametime;
            long second = s2.frametime;

            /*For ascending order*/
            return (first > second) ? 1 : ((first < second) ? -1 : 0);
        }
    };

    public Bitmap getOriginal() {
        return original;
    }

    public Bitmap getSmall() {
        return small;
    }

    /**
     * Both bitmaps are stored as given. The class keeps no size relation between original and
     * small.
     */
    Bitmap original;
    Bitmap small;
    long frametime;
    String path;
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getFrametime() {
        return frametime;
    }

    public String getPath() {
        return path;
    }

    public void setFrametime(long frametime) {
        this.frametime = frametime;
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSmall(Bitmap small) {
        this.small = small;
    }
}
