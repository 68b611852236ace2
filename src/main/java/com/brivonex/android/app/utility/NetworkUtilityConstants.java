package com.brivonex.android.app.utility;

/**
 * Parameter names and values of the repurchase discount request.
 */
public class NetworkUtilityConstants {
    public static final String ACTION = "action";
    public static final String TYPE = "type";
    public static final String INITIATE_DISCOUNT = "initiate_discount";
    public static final String SELECT = "select";
    public static final String SPARK = "spark";
}
