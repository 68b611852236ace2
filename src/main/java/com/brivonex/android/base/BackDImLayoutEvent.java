/*
 * Event carrying a nullable Boolean flag, dimlyout, null until set.
 */
package com.brivonex.android.base;

public class BackDImLayoutEvent extends BaseEvent{

    public Boolean dimlyout;

    public void setDimlyout(Boolean dimlyout) {
        this.dimlyout = dimlyout;
    }
}
