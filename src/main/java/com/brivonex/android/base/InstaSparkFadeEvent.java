/*
 * Event carrying an int position, which has only a setter and is zero by default.
 */
package com.brivonex.android.base;

public class InstaSparkFadeEvent extends BaseEvent {

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
