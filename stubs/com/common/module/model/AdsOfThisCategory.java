// Stand-in for the maker's common module (com.common.module): one promoted app of the server-ad JSON.
package com.common.module.model;

import com.google.gson.annotations.SerializedName;

public class AdsOfThisCategory {

    @SerializedName("app_name")
    private String appName;

    @SerializedName("app_logo")
    private String appLogo;

    @SerializedName("play_store_url")
    private String playStoreUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
