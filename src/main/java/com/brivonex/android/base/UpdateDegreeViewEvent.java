/*
 * Event carrying a public source string, null until setSource assigns it.
 */
package com.brivonex.android.base;

public class UpdateDegreeViewEvent extends BaseEvent {


    public String source;

    public void setSource(String source) {
        this.source = source;
    }
}
