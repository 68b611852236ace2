/*
 * Maps job tags to new job instances for the job library, creating a fresh object on every call.
 */
package com.brivonex.android.app.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.brivonex.android.app.services.CustomBannerService;
import com.brivonex.android.app.services.NetworkSchedulerJobService;

public class TMJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        // Tags must match those used when scheduling, such as "repeating_job" in StreamRatingJob;
        // an unknown tag returns null.
        switch (tag) {
            case "repeating_job":
                return new StreamRatingJob();
            case "banner_job":
                return new CustomBannerService();
            case "network_job":
                return new NetworkSchedulerJobService();
            default:
                return null;
        }
    }
}
