package com.sg.mivonex.activities;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The editor's sticker events. Only a double tap on a text sticker acts: it opens the text dialog
 * to replace that sticker.
 */
class StickerOperationHandler implements StickerView.OnStickerOperationListener {
    final EditActivity activity;

    StickerOperationHandler(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            activity.replaceTextSticker();
        }
    }
}
