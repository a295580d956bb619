// Stand-in for the photofilters library (com.zomato.photofilters): a tap on a filter thumbnail.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
