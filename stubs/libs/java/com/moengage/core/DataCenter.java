// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core;

public enum DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3 }
