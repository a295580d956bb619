/*
 * Adapts the shared sticker list to the editor: each sticker tap hands its bitmap to the
 * EditActivity given at construction.
 */
package com.sg.mivonex.activities;

import android.content.Context;
import android.graphics.Bitmap;

import com.sg.mivonex.adapters.StickerAdapter;
import com.sg.mivonex.datalayers.model.StickerModel;

import java.util.ArrayList;

/**
 * The editor's sticker sheet: a tap adds that sticker to the picture.
 */
class EditBitmapListAdapter extends StickerAdapter {
    final EditActivity activity;

    EditBitmapListAdapter(Context context, ArrayList<StickerModel> stickers, EditActivity activity,
                          boolean isAnimated) {
        super(stickers, context, isAnimated);
        this.activity = activity;
    }

    @Override
    public void onStickerClick(Bitmap bitmap, int currentPos, boolean isAnimated) {
        // The position and animated flag are not used; only the bitmap is added.
        activity.addImageSticker(bitmap);
    }
}
