// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.model;

public enum PushTokenType { PUSH_TOKEN, OEM_TOKEN }
