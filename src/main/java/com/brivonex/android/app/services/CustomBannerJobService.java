package com.brivonex.android.app.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.brivonex.android.app.utility.SPHandler;

import java.util.concurrent.TimeUnit;

/**
 * App launch banner on API 24 and up: a periodic job that every duration minutes clears the shown
 * flag, so the next launch of the matches page shows the banner again. Job id 1 (the image
 * sharing job uses 0).
 */
public class CustomBannerJobService extends JobService {

    private static final int JOB_ID = 1;

    public static void startBannerService(Context context, int durationMinutes) {
        JobInfo info = new JobInfo.Builder(JOB_ID, new ComponentName(context, CustomBannerJobService.class))
                .setPeriodic(TimeUnit.MINUTES.toMillis(durationMinutes))
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(info);
    }

    public static boolean isJobServiceOn(Context context) {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(JOB_ID) != null;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        SPHandler.setBool(this, "APP_LAUNCH_PROMO_SHOWN_PERSISTANT", false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
