/*
 * Id and name pair whose toString is its name; getDegrees turns a list of basic preference data
 * into an array that starts with a placeholder entry.
 */
package com.brivonex.android.app.modal;

import android.content.res.Resources;

import com.brivonex.android.app.R;

import java.util.ArrayList;

public class Degree {

    private String id;
    private String name;

    private Degree(String idI, String nameI) {
        id = idI;
        name = nameI;
    }

    private Degree(int id, String nameI) {
        this.id = "" + id;
        name = nameI;
    }

    /**
     * The array is one longer than the input. Index 0 has id "0" and a resource label, and the
     * entries follow in order; 3 inputs give 4 elements and a null list gives only the
     * placeholder.
     */
    public static Degree[] getDegrees(
            ArrayList<EditPrefBasicDataModal> degreeData, Resources resources) {
        int size = degreeData != null ? degreeData.size() : 0;
        Degree[] degrees = new Degree[size + 1];
        degrees[0] = new Degree("0",
                resources.getString(R.string.destination_id_null));
        for (int i = 0; i < size; i++)
            degrees[i + 1] = new Degree(degreeData.get(i)
                    .getDegreeId(), degreeData.get(i).getName());
        return degrees;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
