// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.model;

public class InstanceMeta {
    private final String instanceId;

    public InstanceMeta(String instanceId) { this.instanceId = instanceId; }

    public String getInstanceId() { return instanceId; }
}
