package com.sg.mivonex.utils;

import android.widget.SeekBar;

/**
 * The text dialog's size bar: its position is the text size, kept in DialogUtils.textSize for the
 * sticker and shown at once in the dialog's editor.
 */
final class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final SeekBar seekBar;

    TextSizeChangeListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        DialogUtils.textSize = Math.max(progress, 1);
        DialogUtils.textEditor.setTextSize(DialogUtils.textSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
