// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.model;

import com.moengage.core.internal.logger.Logger;

public class SdkInstance {
    private final InstanceMeta instanceMeta;
    private final Logger logger = new Logger();

    public SdkInstance(InstanceMeta instanceMeta) { this.instanceMeta = instanceMeta; }

    public InstanceMeta getInstanceMeta() { return instanceMeta; }

    public Logger getLogger() { return logger; }
}
