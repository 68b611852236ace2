// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inapp;

import android.app.Activity;
import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.listeners.SelfHandledAvailableListener;

/** No campaigns exist, so no in-app is ever shown and no listener is called. */
public final class MoEInAppHelper {
    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    private MoEInAppHelper() {}

    public static MoEInAppHelper getInstance() { return INSTANCE; }

    public void showInApp(Activity activity) {}

    public void onConfigurationChanged() {}

    public void addInAppLifeCycleListener(InAppLifeCycleListener listener) {}

    public void setSelfHandledListener(SelfHandledAvailableListener listener) {}
}
