// Stand-in for GMS Analytics Tracker (play-services-analytics-impl is not served): only used as a map value type.
package com.google.android.gms.analytics;

public class Tracker {}
