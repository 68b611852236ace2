package com.brivonex.android.base;

/**
 * Public string, null until set.
 */
public class UpdateDegreeViewEvent extends BaseEvent {


    public String demo;

    public void setDemo(String demo) {
        this.demo = demo;
    }
}
