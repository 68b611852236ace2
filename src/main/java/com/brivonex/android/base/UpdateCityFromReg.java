package com.brivonex.android.base;

/**
 * The home city picked during registration.
 */
public class UpdateCityFromReg extends BaseEvent {
    public String cityname;
    public int cityid;
}
