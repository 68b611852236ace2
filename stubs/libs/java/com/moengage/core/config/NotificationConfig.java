// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core.config;

public class NotificationConfig {
    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, boolean isMultipleNotificationInDrawerEnabled,
                              boolean isBuildingBackStackEnabled, boolean isLargeIconDisplayEnabled) {}
}
