/*
 * Produces a blurred copy of a bitmap with RenderScript's Gaussian blur intrinsic. The source is
 * first scaled to 40% of each side without filtering, so 1000x500 becomes 400x200, and the result
 * stays at that reduced size. Every RenderScript object is created and destroyed within the call.
 */
package com.sg.mivonex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    public static Bitmap blurBitmap(Context context, Bitmap originalBitmap) {
        Bitmap tmp = Bitmap.createScaledBitmap(originalBitmap, Math.round(originalBitmap.getWidth() * 0.4f),
                Math.round(originalBitmap.getHeight() * 0.4f), false);
        Bitmap blurredBitmap = Bitmap.createBitmap(tmp);

        RenderScript rs = RenderScript.create(context);

        // U8_4 matches the four 8-bit channels of ARGB_8888 bitmaps.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, tmp);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);
        // The intrinsic accepts radii above 0 and up to 25.
        theIntrinsic.setRadius(15f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return blurredBitmap;
    }
}
