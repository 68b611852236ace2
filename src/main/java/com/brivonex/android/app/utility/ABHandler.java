package com.brivonex.android.app.utility;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivonex.android.app.R;
import com.brivonex.android.app.sqlite.RFHandler;

/**
 * A/B test switches of the signed-in user. Each is kept in RFHandler under its type's name, and one
 * that was never set reads as off.
 */
public class ABHandler {

    public enum ABTYPE {
        AB_SPARKS_MATCH_GUARANTEE_TAG
    }

    public static boolean getABValue(Context aContext, ABTYPE type) {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), type.name());
    }

    /** Puts the plain spark icon back on the spark button's icon view. */
    public static void setImageIconForSparkFABIcon(Context aContext, FloatingActionButton sparkFAB, ImageView iconView) {
        if (iconView != null) {
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setImageResource(R.drawable.spark_filled);
        }
    }
}
