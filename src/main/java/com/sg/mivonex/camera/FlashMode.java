/*
 * Flash settings; the controller maps ALWAYS to torch and anything else to off.
 */
package com.sg.mivonex.camera;

public enum FlashMode {
    NONE,
    AUTOMATIC,
    ALWAYS
}
