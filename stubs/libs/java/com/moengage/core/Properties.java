// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new HashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
