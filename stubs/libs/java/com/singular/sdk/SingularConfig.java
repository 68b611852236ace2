// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk, not served): an attribution service, so nothing is sent and every call answers false.
package com.singular.sdk;

public class SingularConfig {
    public SingularConfig(String apiKey, String secret) {}
}
