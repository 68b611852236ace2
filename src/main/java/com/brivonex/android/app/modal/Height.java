package com.brivonex.android.app.modal;

import android.content.res.Resources;

import com.brivonex.android.app.R;

/**
 * A height choice whose toString is the feet/inches label. The id is the height in inches less 48,
 * so id 20 is 5'8".
 */
public class Height {
    private static final int MAX_ID = 36;
    private final String id;
    private final String name;

    private Height(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Index 0 is the "Height" placeholder with id "-1"; then 4'1" (id 1) to 7'0" (id 36).
     */
    public static Height[] getHeightArray(Resources resources) {
        Height[] heights = new Height[MAX_ID + 1];
        heights[0] = new Height("-1", resources.getString(R.string.height));
        for (int i = 1; i <= MAX_ID; i++) {
            int inches = i + 48;
            heights[i] = new Height("" + i, (inches / 12) + "'" + (inches % 12) + "\"");
        }
        return heights;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
