// Stand-in for the maker's common module (com.common.module): the server-ad JSON (GET <server>/ads).
package com.common.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdDataResponse {

    @SerializedName("privacy_url")
    private String privacyUrl;

    @SerializedName("data")
    private List<AdData> data;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public List<AdData> getData() {
        return data;
    }
}
