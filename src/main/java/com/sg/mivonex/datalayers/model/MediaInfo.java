package com.sg.mivonex.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    public String uuid;
    public String imagePath;
    /**
     * A default of 0.0 cannot be told from a real 0,0 position by value alone.
     * doesContainsLocation is a separate flag.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean isCapturedFromApp;
    public boolean isExifData;
    public boolean isLatLongManuallyEntered;
    public boolean isMediaEdited;
    public boolean isDateEditable;
    public boolean isLocationEditable;
    public boolean isMediaSelected;
    public boolean isfromCamera;
    public long mediaDate;
    public long mediaSize;
    public String fileName;
    public boolean isVideo = false;
    public String mediaAddress;
    public String mediaDevice;
    public String mediaType;
    public String mediaFormat;
    public String mediaResolution;
    public String mediaSizeUnit;
    public String mediaUploadedDevice;
    /**
     * Width, height, pixel count and orientation are kept as strings, not numbers.
     */
    public String mediaWidth;
    public String mediaHeight;
    public String mediaPixel;
    public String mediaOrientation;

    public boolean doesContainsLocation;
    public boolean isPoster;

    public MediaInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.imagePath);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // Booleans take one byte each, 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.isCapturedFromApp ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mediaDate);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.mediaAddress);
        dest.writeByte(this.isExifData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLatLongManuallyEntered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMediaEdited ? (byte) 1 : (byte) 0);
        dest.writeString(this.mediaDevice);
        dest.writeString(this.mediaType);
        dest.writeString(this.mediaFormat);
        dest.writeString(this.mediaResolution);
        dest.writeLong(this.mediaSize);
        dest.writeString(this.mediaSizeUnit);
        dest.writeString(this.mediaPixel);
        dest.writeByte(this.doesContainsLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.mediaUploadedDevice);
        dest.writeByte(this.isPoster ? (byte) 1 : (byte) 0);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaOrientation);
        dest.writeByte(this.isDateEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocationEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMediaSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isfromCamera ? (byte) 1 : (byte) 0);
    }

    protected MediaInfo(Parcel in) {
        // This sequence mirrors writeToParcel field for field.
        this.uuid = in.readString();
        this.imagePath = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isCapturedFromApp = in.readByte() != 0;
        this.mediaDate = in.readLong();
        this.isVideo = in.readByte() != 0;
        this.mediaAddress = in.readString();
        this.isExifData = in.readByte() != 0;
        this.isLatLongManuallyEntered = in.readByte() != 0;
        this.isMediaEdited = in.readByte() != 0;
        this.mediaDevice = in.readString();
        this.mediaType = in.readString();
        this.mediaFormat = in.readString();
        this.mediaResolution = in.readString();
        this.mediaSize = in.readLong();
        this.mediaSizeUnit = in.readString();
        this.mediaPixel = in.readString();
        this.doesContainsLocation = in.readByte() != 0;
        this.fileName = in.readString();
        this.mediaUploadedDevice = in.readString();
        this.isPoster = in.readByte() != 0;
        this.mediaWidth = in.readString();
        this.mediaHeight = in.readString();
        this.mediaOrientation = in.readString();

        // These four flags come last in both the writer and the reader. New fields must be added
        // at the same position on both sides.
        this.isDateEditable = in.readByte() != 0;
        this.isLocationEditable = in.readByte() != 0;
        this.isMediaSelected = in.readByte() != 0;
        this.isfromCamera = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
