// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk, not served): an attribution service, so nothing is sent and every call answers false.
package com.singular.sdk;

import android.content.Context;

public final class Singular {
    private Singular() {}

    public static boolean init(Context context, SingularConfig config) { return false; }

    public static boolean event(String name) { return false; }

    public static boolean event(String name, Object... args) { return false; }

    public static boolean revenue(String currency, double amount) { return false; }

    public static void setCustomUserId(String customUserId) {}

    public static void unsetCustomUserId() {}
}
