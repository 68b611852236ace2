/*
 * Declares a DialogFragment with no members, using the platform's android.app fragment classes.
 */
package com.brivonex.android.v2.app.home.nitro;

import android.app.DialogFragment;

public class NitroStatsDialog extends DialogFragment {
}
