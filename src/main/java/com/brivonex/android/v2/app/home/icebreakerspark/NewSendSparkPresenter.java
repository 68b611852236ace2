/*
 * Carries out the network work for the send-spark dialog: it fetches icebreakers, posts the spark
 * and tracks analytics. Results go back to the fragment through showSparkIcebreaker, showLoading
 * and hideLoading. A one-second timer dismisses the dialog after a successful send or after a 402
 * reply, which opens the packages dialog instead. On success it stores the local spark count minus
 * one and posts a count event, plus a fade event with the list position for instaSpark. For
 * sponsored profiles it opens the sponsor's link in a browser right after the request is queued.
 */
package com.brivonex.android.v2.app.home.icebreakerspark;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.base.InstaSparkFadeEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.IcebreakerModel;
import com.brivonex.android.io.model.SendSpark;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import java.util.Timer;
import java.util.TimerTask;

public class NewSendSparkPresenter {
    private static final String TAG = NewSendSparkPresenter.class.getSimpleName();
    private boolean status = false;
    private NewSendSparkFragment view;
    private Activity mActivity;
    private boolean crossFlag;
    private AppCompatActivity appCompatActivity;

    public NewSendSparkPresenter(NewSendSparkFragment view, Activity mActivity, boolean crossFlag) {
        this.view = view;
        this.mActivity = mActivity;
        // The cast throws if the activity is not an AppCompatActivity; its support fragment
        // manager is used to show the packages dialog.
        this.appCompatActivity = (AppCompatActivity) mActivity;
        this.crossFlag = crossFlag;
        status = true;
    }

    public void getSparkIcebreakers(SuggestionProfile suggestionProfile) {
        // On success hands the spark list to the fragment; on failure shows the error message as a
        // toast.
        IcebreakerModel.asModel(new ModelListener<IcebreakerModel>() {
            @Override
            public void onResponse(IcebreakerModel response) {
                Logr.d(TAG, "IcebreakerModel onResponse: " + response.payload.getSpark());
                view.showSparkIcebreaker(suggestionProfile, response.payload.getSpark());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logr.d(TAG, "IcebreakerModel onErrorResponse: " + ErrorHelper.getMsg(error));
                ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
            }
        });
    }

    public void keepBrowsingEvent() {
        // The event name depends on crossFlag, which is fixed when the presenter is built.
        if (crossFlag)
            Analytics.track("instant_match_keep_browsing");
        else
            Analytics.track("spark_keep_browsing");
    }

    /**
     * The action decides the request body: "sparkButton" (any case) sends the profile signature
     * and sponsor data and requires a non-null profile, while any other action sends hash, match
     * id and type "instaSpark". action must not be null, and the callbacks use the mActivity
     * parameter, not the field.
     */
    public void sendSpark(@Nullable SuggestionProfile suggestionProfile, Activity mActivity, String msg,
                          String action, String hash,
                          String matchid, int position, String type) {
        final SendSpark sendMessageObject = new SendSpark();
        sendMessageObject.message = msg;
        if (action.equalsIgnoreCase("sparkButton")) {
            sendMessageObject.signature = suggestionProfile.signature;
            sendMessageObject.isSponsored = suggestionProfile.sponsoredProfile != null;
            sendMessageObject.profileId = suggestionProfile.sponsoredProfile != null ?
                    suggestionProfile.sponsoredProfile.profileId : null;
            Analytics.sparkMessageSent("true");
        } else {
            sendMessageObject.hash = hash;
            sendMessageObject.suggestionId = matchid;
            sendMessageObject.type = "instaSpark";
            sendMessageObject.isSponsored = false;
            sendMessageObject.profileId = null;
        }
        new StringBuilder()
                .append(" position at API ").append(position)
                .append(" type ").append(sendMessageObject.type);
        view.showLoading();
        // Read before the request and must hold an integer string, or parseInt throws. On success
        // the stored count becomes this value minus one (5 becomes 4) without re-reading the
        // store.
        final int sparkCount = Integer.parseInt(SPHandler.getString(mActivity, "RIGID_FIELD_SPARK_COUNTER"));
        sendMessageObject.postModel(new ModelListener<SendSpark>() {
            @Override
            public void onResponse(SendSpark response) {
                UiUtils.hideKeyBoard(mActivity);
                view.hideLoading();
                startTimer();
                // Checks the type argument, not the request's type field, so the fade event fires
                // only when the caller passed "instaSpark".
                if (!CollectionUtil.isEmptyValue(type) && type.equals("instaSpark")) {
                    InstaSparkFadeEvent fadeEvent = new InstaSparkFadeEvent();
                    fadeEvent.setPosition(position);
                    fadeEvent.setEventValues(Boolean.TRUE);
                    fadeEvent.postEvent();
                }
                SparksHandler.insertSparks(mActivity, sparkCount - 1);
                SparkCountEvent countEvent = new SparkCountEvent();
                countEvent.setRequestCode(1);
                countEvent.setEventValues(sparkCount - 1);
                countEvent.postEvent();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // 402 opens the packages dialog and schedules dismissal. Other HTTP codes show the
                // server message, and errors without a response show the network-issue string;
                // these last two cases keep the dialog open.
                if (error != null && error.networkResponse != null) {
                    NetworkResponse response = error.networkResponse;
                    // 402: out of sparks, offer packages
                    if (response.statusCode == 402) {
                        UiUtils.hideKeyBoard(mActivity);
                        PackagesFragment.newInstance(action, "spark", "")
                                .show(appCompatActivity.getSupportFragmentManager(), "PackagesFragment");
                        view.hideLoading();
                        startTimer();
                    } else {
                        ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
                        view.hideLoading();
                    }
                } else {
                    ToastUtil.error(mActivity, BrivoNexApplication.getInstance().getString(R.string.network_issue));
                    view.hideLoading();
                }
            }
        });

        // Runs right after the request is queued, without waiting for its result. The spark button
        // action is preferred over the landing URL, and an empty value opens nothing.
        if (suggestionProfile != null) {
            SponsoredProfile sponsoredProfile = suggestionProfile.sponsoredProfile;
            if (sponsoredProfile != null) {
                String bannerAction = sponsoredProfile.sparkButtonAction;
                if (bannerAction == null) {
                    bannerAction = sponsoredProfile.landingUrl;
                }
                if (!CollectionUtil.isEmptyValue(bannerAction)) {
                    redirectToBrowser(bannerAction, mActivity);
                }
            }
        }

    }

    private void redirectToBrowser(String url, Activity mActivity) {
        // Opens the URL with an ACTION_VIEW intent; startActivity throws if no app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
    }

    private void startTimer() {
        // After one second, on the UI thread, dismisses the dialog if the activity is not
        // destroyed and the fragment is still added. dismissAllowingStateLoss avoids an exception
        // when the state is already saved.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d(TAG, "startTimer: ");
                            if (!mActivity.isDestroyed() && view.isActive()) {
                                view.dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            }
        }, 1000);
    }

}
