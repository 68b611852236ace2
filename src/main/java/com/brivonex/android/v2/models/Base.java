package com.brivonex.android.v2.models;

import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.v2.data.SharedPrefManager;

/**
 * Shared access of v2 views, presenters and models to the application and its state.
 */
public interface Base {
    default BrivoNexApplication getApp() {
        return BrivoNexApplication.getInstance();
    }

    default AppState getAppState() {
        return getApp().getAppState();
    }

    default SharedPrefManager getSharedPrefManager() {
        return getApp().getSharedPrefManager();
    }
}
