/*
 * Event telling subscribers to show or hide progress; post builds and sends it in one call.
 */
package com.brivonex.android.base;

public class ProgressEvent extends BaseEvent {
    public boolean visible;

    public ProgressEvent(boolean visible) {
        this.visible = visible;
    }

    public static void post(boolean visible) {
        new ProgressEvent(visible).postEvent();
    }
}
