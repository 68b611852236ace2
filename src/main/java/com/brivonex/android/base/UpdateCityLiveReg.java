package com.brivonex.android.base;

/**
 * The city the user lives in, picked during registration.
 */
public class UpdateCityLiveReg extends BaseEvent {
    public String cityname;
    public int cityid;
    public boolean canConsiderNri;
    public boolean fireRegistration;
}
