package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.TimeUtils;

/**
 * This alarm check only ever stops the service, with the reason service_idle_timeout. It never
 * starts it.
 */
public class ServiceAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context aContext, Intent aIntent) {
		//check if socket is not working from 10 min
		if (TimeUtils.isTimeoutExpired(aContext, "LAST_SOCKET_UPDATE", 600000L)) {
			//Since service is not doing its task, turn it off
			BrivoNexApplication.stopService(aContext,"service_idle_timeout");
		}

	}
}
