package com.brivonex.android.app.services;

import com.evernote.android.job.Job;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.utility.Utility;

/**
 * Evernote job "network_job" (see TMJobCreator), meant to run once a network is connected: tells
 * the screens listening for NetworkChangeEvent that the device is back on line.
 */
public class NetworkSchedulerJobService extends Job {

    @Override
    protected Result onRunJob(Params params) {
        Utility.fireBusEvent(getContext(), true, new NetworkChangeEvent(true));
        return Result.SUCCESS;
    }
}
