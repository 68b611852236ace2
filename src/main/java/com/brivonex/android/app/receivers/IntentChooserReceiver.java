/*
 * Handles the chooser callback after the user picks a share target and logs a referralShared event
 * tagged referFriend, with the chosen component as shared_medium.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.utility.Utility;

import java.util.Objects;

public class IntentChooserReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        Bundle extras = intent.getExtras();
        // Throws NullPointerException when the broadcast carries no extras, so no event is logged.
        Objects.requireNonNull(extras);
        Bundle bundleTmp = extras;
        Object chosenComponent = bundleTmp.get(Intent.EXTRA_CHOSEN_COMPONENT);
        // String.valueOf turns a missing component into the text "null", which is then logged as
        // the medium if Utility.isSet accepts it.
        String chosenComponentString = String.valueOf(chosenComponent);
        if (Utility.isSet(chosenComponentString)) {
            Bundle bundle = new Bundle();
            bundle.putString("shared_medium", chosenComponentString);
            TrackEventToFbAsyncTask.trackEvent("referralShared", bundle, "referFriend");
        }
    }
}
