/*
 * Exposes methods that JavaScript in a WebView can call: show a toast, track an analytics event,
 * save a close-button event name to shared preferences, and credit a spin-wheel result.
 * creditBenefits chains two network calls. It first posts the spoke value, and only on success
 * logs a Facebook event and refetches the user. The user callback stores the user in app state,
 * saves, inserts and broadcasts a positive spark count, posts select and suggestion-refresh
 * events, and may open TMSelectActivity for its quiz. Every UI action goes through the Activity
 * passed to the constructor.
 */
package com.brivonex.android.v2.app.home.noticeboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.activities.TMSelectActivity;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.SelectEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.base.SuggestionRefreshEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.SpinWheelModel;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.ToastUtil;

/**
 * Javascript-Android interface
 */

public class WebAppInterface {
    /**
     * Stored as a plain Context but always an Activity, so it can start TMSelectActivity and show
     * toasts.
     */
    private Context mActivity;

    /**
     * Instantiate the interface and set the context
     */
    WebAppInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mActivity, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * spokeValue is posted exactly as the page passes it, with no parsing or check here.
     */
    @JavascriptInterface
    public void creditBenefits(
            String spokeValue) {
        SpinWheelModel spinWheelModel = new SpinWheelModel();
        spinWheelModel.spokeValue = spokeValue;
        // On post failure only an error toast appears. No analytics event is logged and the user
        // is not refetched.
        spinWheelModel.postModel(new ModelListener<SpinWheelModel>() {
            @Override
            public void onResponse(SpinWheelModel response) {
                Logr.d("WebAppInterface", "onResponse:" + response.toJson());
                // Logged before the refetch, so it is recorded even if fetching the user then
                // fails.
                addFbEvent();

                User.fetchUserData(new ModelListener<User>() {
                    @Override
                    public void onResponse(User response) {
                        // Stored before the null check below, so a null response also overwrites
                        // the cached user.
                        BrivoNexApplication.getInstance().getAppState().setUser(response);
                        if (response != null) {
                            // sparkCount is a string parsed up to three times, and a non-numeric
                            // value makes Integer.parseInt throw. For example, "5" is saved as
                            // "5", inserted as 5 and posted as 5, while "0" skips all three steps.
                            if (response.sparkCounter != null &&
                                    Integer.parseInt(response.sparkCounter.sparkCount) > 0) {
                                User.getAppInstance().getSharedPrefManager()
                                        .saveString("RIGID_FIELD_SPARK_COUNTER",
                                                response.sparkCounter.sparkCount);

                                SparksHandler.insertSparks(mActivity,
                                        Integer.parseInt(response.sparkCounter.sparkCount));

                                SparkCountEvent event = new SparkCountEvent();
                                event.setEventValues(
                                        (Integer.parseInt(response.sparkCounter.sparkCount)));
                                event.postEvent();
                            }

                        }

                        if (response != null && response.select != null) {
                            SelectEvent event = new SelectEvent();
                            event.setNoOfDays(response.select.daysLeft);
                            event.setSideCta(response.select.sideCta);

                            BaseEvent baseEvent = new SuggestionRefreshEvent();
                            // The flag set here and on the refresh event is true in both cases.
                            event.setEventValues(true);
                            Logr.d("WebAppInterface",
                                    "Firing Select Update Event: " + event.getData().toString());
                            event.postEvent();
                            baseEvent.setEventValues(true);
                            baseEvent.postEvent();

                            // If the quiz is unplayed, TMSelectActivity opens with source
                            // "select_purchase" and start_quiz true. REORDER_TO_FRONT brings an
                            // existing instance forward instead of stacking a new one.
                            if (!response.select.quizPlayed) {
                                Intent launchTMSelect = new Intent(mActivity,
                                        TMSelectActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("source", "select_purchase");
                                bundle.putBoolean("start_quiz", true);
                                launchTMSelect.putExtras(bundle);
                                launchTMSelect
                                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                mActivity.startActivity(launchTMSelect);
                            }

                        }
                        // Posted after every successful fetch, even a null one, so a response with
                        // select data yields two refresh events.
                        SuggestionRefreshEvent baseEvent = new SuggestionRefreshEvent();
                        baseEvent.setEventValues(true);
                        baseEvent.postEvent();
                    }

                    // Refetch failures are ignored, leaving app state and the screen unchanged.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorHelper.getMsg(error);
                ToastUtil.error(mActivity, ErrorHelper.getMsg(error));

            }
        });
    }

    @JavascriptInterface
    public void trackEvent(String eventName) {
        // Passes the page's event name through unchanged.
        Analytics.track(eventName);
    }

    private void addFbEvent() {
        Logr.d("WebAppInterface", "addFbEvent: ");
        // Uses the same fixed values for every successful spin, whatever the spoke value.
        TrackEventToFbAsyncTask.trackEvent("wheelSpinned", null, "spinWheel");

    }

    @JavascriptInterface
    public void closeButtonEventName(String closeButtonEventName) {
        // Saves under the key IN_APP_CLOSE_PROPERTY_NAME, replacing any earlier value.
        User.getAppInstance().getSharedPrefManager().saveString("IN_APP_CLOSE_PROPERTY_NAME", closeButtonEventName);
    }
}
