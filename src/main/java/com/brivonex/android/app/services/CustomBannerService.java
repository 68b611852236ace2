package com.brivonex.android.app.services;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.brivonex.android.app.utility.SPHandler;

import java.util.concurrent.TimeUnit;

/**
 * App launch banner on API 21-23 (Evernote job "banner_job"): every duration minutes the shown
 * flag is cleared, so the next launch of the matches page shows the banner again.
 */
public class CustomBannerService extends Job {

    private static final String TAG = "banner_job";

    @Override
    protected Result onRunJob(Params params) {
        SPHandler.setBool(getContext(), "APP_LAUNCH_PROMO_SHOWN_PERSISTANT", false);
        return Result.SUCCESS;
    }

    /**
     * The tag must match the case in TMJobCreator.create. 15 minutes is the shortest period.
     */
    public static void scheduleJob(int durationMinutes) {
        new JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(durationMinutes))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    public static boolean checkIfRunning() {
        return !JobManager.instance().getAllJobRequestsForTag(TAG).isEmpty();
    }
}
