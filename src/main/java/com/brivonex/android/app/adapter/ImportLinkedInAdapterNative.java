/*
 * Holds a context and a LinkedIn-import listener given at construction, plus a connection count
 * that starts at zero and an industry JSON string that starts null.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;

import com.brivonex.android.app.listener.OnImportFromLinkedin;

public class ImportLinkedInAdapterNative {

    private final Context aContext;
    private final OnImportFromLinkedin onImportFromLinkedin;

    private int numConnections = 0;
    private String linkedInIndustryJson = null;

    public ImportLinkedInAdapterNative(Context context,
                                       OnImportFromLinkedin onImportFromLinkedin) {
        aContext = context;
        this.onImportFromLinkedin = onImportFromLinkedin;
    }

}
