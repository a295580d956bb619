package com.sg.mivonex.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog that owns the tapped view.
 */
final class CloseDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
