/*
 * Holds one mutable app-wide string that starts empty.
 */
package com.brivonex.android.analytics;

public class Property {

    public static String SourceForCropPreview = "";
}
