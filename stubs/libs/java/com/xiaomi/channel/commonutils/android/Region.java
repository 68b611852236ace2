// Stand-in for the Xiaomi MiPush SDK Region enum (no Maven artifact): only passed to MoEngage's MiPushHelper.
package com.xiaomi.channel.commonutils.android;

public enum Region { Global, Europe, Russia, India }
