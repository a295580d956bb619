package com.sg.mivonex.datalayers.serverad;

/**
 * Told when the server-ad JSON has been fetched and cached.
 */
public interface OnAdLoaded {
    void adLoad(boolean flag);
}
