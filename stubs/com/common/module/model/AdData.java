// Stand-in for the maker's common module (com.common.module): one category of the server-ad JSON.
package com.common.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdData {

    @SerializedName("ads_of_this_category")
    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
