package com.brivonex.android.app.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.brivonex.android.app.utility.ActivityHandler;

/**
 * Checks off the main thread which of the given app packages are installed; the answers, in the
 * order of the packages, go to the listener on the main thread.
 */
public class AreAppsInstalledAsyncTask extends AsyncTask<String, Void, boolean[]> {

    public interface AreAppsInstalledInterface {
        void onAppsChecked(boolean[] installedApps);
    }

    private final Context mContext;
    private final AreAppsInstalledInterface mListener;

    public AreAppsInstalledAsyncTask(Context context, AreAppsInstalledInterface listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @Override
    protected boolean[] doInBackground(String... packages) {
        boolean[] installed = new boolean[packages.length];
        for (int i = 0; i < packages.length && !isCancelled(); i++) {
            installed[i] = ActivityHandler.appInstalledOrNot(mContext, packages[i]);
        }
        return installed;
    }

    @Override
    protected void onPostExecute(boolean[] installed) {
        mListener.onAppsChecked(installed);
    }
}
