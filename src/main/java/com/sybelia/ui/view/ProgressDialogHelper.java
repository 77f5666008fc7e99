/*
 * Wraps one ProgressDialog built for the given context, and show and dismiss both act on that same
 * dialog.
 */
package com.sybelia.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "Loading…" progress dialog that the user cannot cancel.
 */
public class ProgressDialogHelper {

    private final ProgressDialog dialog;

    public ProgressDialogHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading…");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
