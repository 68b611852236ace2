/*
 * Abstract ConfirmDialogInterface base adding a positive-button callback that takes an Intent.
 */
package com.brivonex.android.app.listener;

import android.content.Intent;

public abstract class ConfirmDialogImpl implements ConfirmDialogInterface {
    abstract public void onPositiveButtonSelected(Intent intent);
}
