/*
 * Sends a Yoti token to the server for checking on an IntentService worker thread and reports the
 * outcome as a YotiEvent. startActionRetrieveProfile puts the token into an intent with a fixed
 * action and starts the service. onHandleIntent checks that action, reads the token back and calls
 * handleActionRetrieveProfile, which posts a YotiVerifyModel and turns its reply into one event.
 */
package com.brivonex.android.app.yoti;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.brivonex.android.base.YotiEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.YotiVerifyModel;

public class YotiCallbackIntentService extends IntentService {

    private final static String TAG = YotiCallbackIntentService.class.getSimpleName();

    public YotiCallbackIntentService() {
        super("YotiCallbackIntentService");
    }

    /**
     * Starts this service to perform action handleActionRetrieveProfile with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionRetrieveProfile(Context context, String token) {
        Intent intent = new Intent(context, YotiCallbackIntentService.class);
        // This action string must equal the one checked in onHandleIntent, or the intent is
        // ignored.
        intent.setAction("com.yoti.services.handleActionRetrieveProfile");
        // If putExtra throws, the stack trace is printed and the service still starts, so the
        // handler then reads a null token.
        try {
            intent.putExtra("com.yoti.services.TOKEN_EXTRA", token);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent; a null intent or any other action is dropped
        // without work.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.yoti.services.handleActionRetrieveProfile".equals(action)) {
                String token = intent.getStringExtra("com.yoti.services.TOKEN_EXTRA");
                handleActionRetrieveProfile(token);
            }
        }
    }

    private void handleActionRetrieveProfile(String token) {
        YotiVerifyModel yotiVerifyModel = new YotiVerifyModel();
        yotiVerifyModel.token = token;
        Logr.d(TAG, "handleActionRetrieveProfile");
        yotiVerifyModel.postModel(new ModelListener<YotiVerifyModel>() {
            @Override
            public void onResponse(YotiVerifyModel yotiVerifyModel) {
                // Both outcomes post a YotiEvent with eventValues true; only the message differs,
                // fixed text on success and the server's message otherwise.
                if (yotiVerifyModel.success) {
                    YotiEvent yotiEvent = new YotiEvent();
                    yotiEvent.setMessage("success");
                    yotiEvent.setEventValues(true);
                    yotiEvent.postEvent();
                } else {
                    YotiEvent yotiEvent = new YotiEvent();
                    yotiEvent.setMessage(yotiVerifyModel.message);
                    yotiEvent.setEventValues(true);
                    yotiEvent.postEvent();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A Volley failure produces the same event shape, with a generic retry message.
                YotiEvent yotiEvent = new YotiEvent();
                yotiEvent.setMessage("An error occurred. Please try again.");
                yotiEvent.setEventValues(true);
                yotiEvent.postEvent();
            }
        });
    }
}
