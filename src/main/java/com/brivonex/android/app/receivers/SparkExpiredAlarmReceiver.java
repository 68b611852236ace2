/*
 * On an alarm broadcast, records the spark for the match_id and user_id extras as rejected in the
 * local sparks store, skipping a null intent or any unset id.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivonex.android.app.sqlite.SparksDbHandler;
import com.brivonex.android.app.utility.Utility;

public class SparkExpiredAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {
			String matchId = intent.getStringExtra("match_id");
			String myId = intent.getStringExtra("user_id");
			if (Utility.isSet(myId) && Utility.isSet(matchId)) {
				SparksDbHandler.sparkRejected(context, myId, matchId);
			}
		}
	}
}
