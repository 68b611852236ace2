/*
 * Callback that receives a start time as a long value.
 */
package com.brivonex.android.app.listener;

public interface GetStartTimeInterface {

    public void setStartTime(long time);

}
