/*
 * Three callbacks, one each for the neutral, positive and negative dialog buttons.
 */
package com.brivonex.android.app.listener;

public interface ThreeButtonDialogInterface {
    void onNeutralButtonSelected();

    void onPositiveButtonSelected();

    void onNegativeButtonSelected();
}
