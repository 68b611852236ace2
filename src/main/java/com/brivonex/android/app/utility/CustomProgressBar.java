package com.brivonex.android.app.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * One spinner over the whole screen at a time, shown while a request runs.
 */
public class CustomProgressBar {
    private static Dialog sDialog;

    public static void showProgressBar(Context context, boolean cancelable) {
        hideProgressBar();
        if (context == null) {
            return;
        }
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.setCancelable(cancelable);
        if (sDialog.getWindow() != null) {
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sDialog.show();
    }

    public static void hideProgressBar() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
            sDialog = null;
        }
    }
}
