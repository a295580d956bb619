/*
 * Turns a tap on a sticker row into a call to the adapter's onStickerClick, decoding the model's
 * bytes into a Bitmap on every tap. decodeByteArray returns null if the bytes cannot be decoded as
 * an image.
 */
package com.sg.mivonex.adapters;

import android.graphics.BitmapFactory;
import android.view.View;

import com.sg.mivonex.datalayers.model.StickerModel;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final StickerModel model;
    final int position;

    StickerClickListener(StickerAdapter adapter, StickerModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onStickerClick(BitmapFactory.decodeByteArray(model.getBytes(), 0, model.getBytes().length), position, adapter.isAnimated);
    }
}
