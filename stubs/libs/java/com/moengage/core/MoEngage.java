// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core;

import android.app.Application;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushKitConfig;

/**
 * Builder keeps only the application and app ID, dropping dataCenter and every configure argument;
 * initialiseDefaultInstance does nothing here, whereas MoEngage starts its SDK there.
 */
public class MoEngage {
    private final Builder builder;

    private MoEngage(Builder builder) { this.builder = builder; }

    public static void initialiseDefaultInstance(MoEngage moEngage) {}

    public static class Builder {
        final Application application;
        final String appId;

        public Builder(Application application, String appId) { this(application, appId, DataCenter.DATA_CENTER_1); }

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) { return this; }

        public Builder configurePushKit(PushKitConfig config) { return this; }

        public Builder configureMiPush(MiPushConfig config) { return this; }

        public Builder configureLogs(LogConfig config) { return this; }

        public MoEngage build() { return new MoEngage(this); }
    }
}
