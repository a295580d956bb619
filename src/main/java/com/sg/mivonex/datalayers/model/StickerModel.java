package com.sg.mivonex.datalayers.model;

public class StickerModel {

    /**
     * The array is kept as passed, without a copy, so changes the caller makes to it show through
     * here.
     */
    private byte[] bytes;
    private String url;

    public StickerModel(byte[] bytes, String url) {
        this.bytes = bytes;
        this.url = url;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getUrl() {
        return url;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
