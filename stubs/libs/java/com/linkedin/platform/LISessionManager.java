// Stand-in for the LinkedIn Mobile SDK LISessionManager (never published to Maven): a sign-in service, so no
// LinkedIn session ever exists and activity results are ignored.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class LISessionManager {
    private static LISessionManager instance;

    private LISessionManager() {}

    public static synchronized LISessionManager getInstance(Context context) {
        if (instance == null) instance = new LISessionManager();
        return instance;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
