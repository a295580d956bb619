package com.sg.mivonex.utils;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

/**
 * The favourite icon: a tap keeps the stickers as they are, locking the sticker view (no handles,
 * no moves) until the editor unlocks it on resume.
 */
public class FavoriteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.setLocked(true);
    }
}
