package com.sg.mivonex.datalayers.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one captured frame plus start and end markers.
 */
public class BitmapCaptured implements Parcelable {
    private Bitmap bitmap;
    private boolean isStart;
    private boolean isEnd;

    public static Parcelable.Creator<BitmapCaptured> getCREATOR() {
        return CREATOR;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the bitmap is written. isStart and isEnd are not part of the parcel, so copies
        // rebuilt from it read them as false.
        dest.writeParcelable(this.bitmap, flags);
    }

    public BitmapCaptured() {
    }

    protected BitmapCaptured(Parcel in) {
        // Bitmap's class loader is needed to recreate the parcelled bitmap.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<BitmapCaptured> CREATOR = new Parcelable.Creator<BitmapCaptured>() {
        @Override
        public BitmapCaptured createFromParcel(Parcel source) {
            return new BitmapCaptured(source);
        }

        @Override
        public BitmapCaptured[] newArray(int size) {
            return new BitmapCaptured[size];
        }
    };

}
