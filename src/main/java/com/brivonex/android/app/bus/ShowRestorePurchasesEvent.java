package com.brivonex.android.app.bus;

/**
 * Asks the buy sparks dialog to offer restoring purchases.
 */
public class ShowRestorePurchasesEvent {

}
