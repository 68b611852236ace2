package com.brivonex.android.app.utility;

import android.content.Context;

import com.brivonex.android.v2.models.User;

public class SparksHandler {


    /**
     * @param mContext    Context of the caller
     * @param totalSparks Total sparks ( Rigid Field ONLY ! )
     */
    public static void insertSparks(Context mContext, int totalSparks) {

        //if the total count is < 0 : set to 0
        if (totalSparks < 0) {
            totalSparks = 0;
        }

        // The count is stored as a decimal string, e.g. 7 becomes "7", so readers must parse it
        // back.
        User.getAppInstance().getSharedPrefManager().saveString(
                "RIGID_FIELD_SPARK_COUNTER", String.valueOf(totalSparks));

    }


}
