package com.sg.mivonex.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A titled list of image paths with a selection flag.
 */
public class BurstImages implements Parcelable {
    private ArrayList<String> lstImages;
    private String title;
    private boolean isSelected;

    public BurstImages() {
        // Starts with an empty list rather than null.
        this.lstImages = new ArrayList<>();
    }

    public static Parcelable.Creator<BurstImages> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<String> getLstImages() {
        return lstImages;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLstImages(ArrayList<String> lstImages) {
        this.lstImages = lstImages;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the title, and the Parcel constructor must read them in the
        // same order. isSelected is not written, so rebuilt copies are unselected.
        dest.writeStringList(this.lstImages);
        dest.writeString(this.title);
    }

    protected BurstImages(Parcel in) {
        // A null list written by writeStringList reads back as null here, not as an empty list.
        this.lstImages = in.createStringArrayList();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BurstImages> CREATOR = new Parcelable.Creator<BurstImages>() {
        @Override
        public BurstImages createFromParcel(Parcel source) {
            return new BurstImages(source);
        }

        @Override
        public BurstImages[] newArray(int size) {
            return new BurstImages[size];
        }
    };

}
