/*
 * Builds the array of income choices for a preference list. Two fixed entries with ids "0" and "1"
 * and labels from string resources come first, followed by one entry per given data item.
 */
package com.brivonex.android.app.modal;

import android.content.res.Resources;

import com.brivonex.android.app.R;

import java.util.ArrayList;

public class Income {
    private String id;
    private String name;

    private Income(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Income[] getIncomes(ArrayList<EditPrefBasicDataModal> editBasicDataModals, Resources res) {
        Income[] editBasicDataModals1;
        int editPrefBasicDataModalLen = 0;

        if (editBasicDataModals != null) {
            editPrefBasicDataModalLen = editBasicDataModals.size();
        }

        // Two slots more than the list; a null list yields just the two fixed entries, and list
        // item i lands at index i + 2, so three items give length 5.
        editBasicDataModals1 = new Income[editPrefBasicDataModalLen + 2];
        editBasicDataModals1[0] = new Income("0", res.getString(R.string.prefNoPref));
        editBasicDataModals1[1] = new Income("1", res.getString(R.string.asItIs));

        for (int i = 0; i < editPrefBasicDataModalLen; i++) {
            editBasicDataModals1[i + 2] = new Income(editBasicDataModals.get(i).getIDorCountryID(), editBasicDataModals.get(i).getName());
        }

        return editBasicDataModals1;

    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
