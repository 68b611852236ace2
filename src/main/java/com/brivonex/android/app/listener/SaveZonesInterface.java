/*
 * Callback handed the list of newly preferred zone strings when save is clicked.
 */
package com.brivonex.android.app.listener;

import java.util.ArrayList;

public interface SaveZonesInterface {
    void onSaveClicked(ArrayList<String> mNewPreferredZones);
}
