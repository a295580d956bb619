package com.sg.mivonex.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved video entry. All four fields survive parcelling, including the checked state.
 */
public class VideoSavedModel implements Parcelable {
    /**
     * The units of duration are set by whoever fills it; this class does not convert them.
     */
    public long duration;
    public String videoPath;
    public String videoName;
    public boolean isChecked;

    public VideoSavedModel() {

    }

    public long getDuration() {
        return duration;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is duration, path, name, then the checked byte. The Parcel constructor
        // must read in the same order.
        dest.writeLong(this.duration);
        dest.writeString(this.videoPath);
        dest.writeString(this.videoName);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected VideoSavedModel(Parcel in) {
        this.duration = in.readLong();
        this.videoPath = in.readString();
        this.videoName = in.readString();
        // Any nonzero byte reads as checked.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VideoSavedModel> CREATOR = new Parcelable.Creator<VideoSavedModel>() {
        @Override
        public VideoSavedModel createFromParcel(Parcel source) {
            return new VideoSavedModel(source);
        }

        @Override
        public VideoSavedModel[] newArray(int size) {
            return new VideoSavedModel[size];
        }
    };

}
