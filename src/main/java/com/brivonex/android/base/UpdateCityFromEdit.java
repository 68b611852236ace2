package com.brivonex.android.base;

/**
 * A city picked while editing the profile location.
 */
public class UpdateCityFromEdit extends BaseEvent {
    public String cityname;
    public int cityid;
}
