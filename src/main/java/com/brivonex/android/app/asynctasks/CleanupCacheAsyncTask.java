package com.brivonex.android.app.asynctasks;

import android.os.AsyncTask;

import com.brivonex.android.app.json.Constants;

import java.io.File;

/**
 * Frees space off the main thread: in each named folder of the app's storage, files untouched for
 * 30 days are deleted (they are downloaded again when needed).
 */
public class CleanupCacheAsyncTask extends AsyncTask<String, Void, Void> {
    private static final long MAX_AGE_MS = 30L * 24 * 60 * 60 * 1000;

    @Override
    protected Void doInBackground(String... folders) {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (String folder : folders) {
            clean(new File(Constants.disk_path, folder), oldest);
        }
        return null;
    }

    private void clean(File file, long oldest) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clean(child, oldest);
            }
        } else if (file.lastModified() < oldest) {
            file.delete();
        }
    }
}
