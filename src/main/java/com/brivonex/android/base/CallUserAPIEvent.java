/*
 * Event carrying a public nullable Boolean, callUserAPI, with no setter.
 */
package com.brivonex.android.base;

public class CallUserAPIEvent extends BaseEvent{

    public Boolean callUserAPI;
}
