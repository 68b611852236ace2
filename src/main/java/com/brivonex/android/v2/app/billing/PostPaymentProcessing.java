/*
 * Credits the user after a purchase or free trial and then moves them to the next screen.
 * processV2 reloads the user through CallUserApiUtil and processFreeTrial takes the user it is
 * given. Both store the user in app state and in the shared user field, then switch on the plan
 * key. Select and spark plans are handled at once, while the other plans first fetch a fresh
 * UserConfig in callConfigApi, whose callback switches on the type again. Handlers post bus events
 * and then reopen TMMainActivity with a credited toast, open TMSelectActivity for the quiz, or
 * finish the activity.
 */
package com.brivonex.android.v2.app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.activities.TMSelectActivity;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.CompatibilityEvent;
import com.brivonex.android.base.LikesYouEvent;
import com.brivonex.android.base.NitroCountEvent;
import com.brivonex.android.base.SelectEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.base.StealthEnableEvent;
import com.brivonex.android.base.SuggestionRefreshEvent;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.NoticeBoard;
import com.brivonex.android.io.model.SetStealth;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.packages.utils.CallUserApiUtil;

import java.lang.ref.WeakReference;

public class PostPaymentProcessing {
    private final String TAG = "PostPaymentProcessing";
    private Context mContext;
    /**
     * A weak reference, so pending network callbacks do not stop the activity from being garbage
     * collected; it is read again at each use.
     */
    private WeakReference<Activity> aActivity;
    private String paymentGateway;
    /**
     * Assigned by processV2 and processFreeTrial and read later inside the asynchronous
     * callConfigApi callback, so it must be set before callConfigApi is called.
     */
    private User user;

    /**
     * The plain context is only used in checkAndAskForSelectQuiz, to start the main screen when
     * the activity is already destroyed.
     */
    public PostPaymentProcessing(Context context, Activity activity, String paymentGateway) {
        aActivity = new WeakReference<>(activity);
        this.paymentGateway = paymentGateway;
        mContext = context;

    }

    /**
     * The user comes from CallUserApiUtil for the held activity, and the method returns silently
     * when that lookup yields null. A plan key that is not listed does nothing.
     */
    public void processV2(User mUser, String planSelected) {
        user = CallUserApiUtil.INSTANCE.getUserData(aActivity.get());
        Log.e("afterPayment","processV2 : "+planSelected);
        if (user == null) {
            return;
        }
        // Saved to app state before the switch, so every handler below runs after the new user
        // data is in place.
        BrivoNexApplication.getInstance().getAppState().setUser(user);
        switch (planSelected) {
            case "select":
                processSelect(user);
                break;
            case "call_credits":
                callConfigApi(planSelected);
                break;
            case "vip":
                callConfigApi(planSelected);
                break;
            case "likes_you":
                callConfigApi(planSelected);
                break;
            case "nitro":
                callConfigApi(planSelected);
                break;
            case "spark":
                processSparks(user);
                break;
            // A read receipt is refreshed under the "vip" type, so its callback takes the same
            // processSelectPlus route as vip.
            case "read_receipt":
                callConfigApi("vip");
                break;
            case "selectplus":
                callConfigApi(planSelected);
                break;
        }
    }

    /**
     * Same as processSelect, but without the stealth check.
     */
    public void fireSelectTrialEvent(User user) {
        fireSelectEvent(user);
        checkAndAskForSelectQuiz(user);
    }

    /**
     * Events are posted before the quiz or navigation step starts, and the stealth check runs last
     * on its own network call.
     */
    private void processSelect(User user) {
        fireSelectEvent(user);
        checkAndAskForSelectQuiz(user);
        checkForPaymentFromStealth();
    }

    /**
     * Marks the likes-you event as coming from a select-plus purchase, then runs the full select
     * processing: events, quiz or main screen, and stealth check.
     */
    private void processSelectPlus(User user) {
        fireLikesYouEvent(user, true);
        processSelect(user);
    }

    /**
     * Relies on the UserConfig that callConfigApi has just stored. A missing notice board, or an
     * action of "initiate_transaction" in any case, restarts the main screen with a toast; any
     * other notice board action only finishes the current activity.
     */
    private void processLikesYou(User user) {
        Log.e("paymentStatus", "PostPaymentProcessing : processLikesYou");
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        fireLikesYouEvent(user, false);
        NoticeBoard noticeBoard = userConfig.noticeBoard;
        if (noticeBoard == null || noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
            if (!aActivity.get().isDestroyed()) {
                Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                aActivity.get().startActivity(intent);
                ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
            }
        } else {
            aActivity.get().finish();
        }
    }

    /**
     * The spark count string is saved to preferences and then parsed, so "5" is stored as "5" and
     * credited as 5. The event carries that value both as its value and as the number newly added.
     */
    private void processSparks(User user) {
        BrivoNexApplication.getInstance().getAppState().getUserConfig();
        try {
            User.getAppInstance().getSharedPrefManager().saveString("RIGID_FIELD_SPARK_COUNTER", user.sparkCounter.sparkCount);
            int countSparks=Integer.parseInt(user.sparkCounter.sparkCount);
            SparksHandler.insertSparks(aActivity.get(), countSparks);

            SparkCountEvent sparkCountEvent = new SparkCountEvent();
            sparkCountEvent.setEventValues(countSparks);
            sparkCountEvent.setBuySpark(true);
            sparkCountEvent.setNewSparkAdded(countSparks);
            sparkCountEvent.postEvent();

            if (!aActivity.get().isDestroyed()) {
                Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                aActivity.get().startActivity(intent);
                ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
            }
        } catch (NullPointerException e) {
            if (!aActivity.get().isDestroyed()) {
                Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                aActivity.get().startActivity(intent);
                ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
            }
        }
    }

    /**
     * Nothing is posted when user.select is null. Otherwise three events go out in order:
     * compatibility on, select with days left and side CTA, and a suggestion refresh.
     */
    private void fireSelectEvent(User user) {
        if (user.select != null) {
            BaseEvent compatibilityEvent = new CompatibilityEvent();
            compatibilityEvent.setEventValues(true);
            compatibilityEvent.postEvent();

            SelectEvent selectEvent = new SelectEvent();
            selectEvent.setNoOfDays(user.select.daysLeft);
            selectEvent.setSideCta(user.select.sideCta);
            selectEvent.setEventValues(true);
            selectEvent.setBuySelect(true);
            selectEvent.postEvent();

            BaseEvent suggestionRefreshEvent = new SuggestionRefreshEvent();
            suggestionRefreshEvent.setEventValues(true);
            suggestionRefreshEvent.postEvent();
        }
    }

    /**
     * Three outcomes. If the select quiz has not been played, TMSelectActivity opens with the quiz
     * extras. Otherwise, and also when there is no select data, the main screen is restarted
     * through the activity, or through mContext once the activity is destroyed.
     */
    private void checkAndAskForSelectQuiz(User user) {
        BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (user.select != null) {
            if (!user.select.quizPlayed) {
                Intent intent = new Intent(aActivity.get(), TMSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("source", "select_purchase");
                bundle.putBoolean("start_quiz", true);
                intent.putExtras(bundle);
                // setFlags replaces any earlier flags, and REORDER_TO_FRONT brings an existing
                // TMSelectActivity forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                aActivity.get().startActivity(intent);
            } else {
                if (!aActivity.get().isDestroyed()) {
                    Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    aActivity.get().startActivity(intent);
                    ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
                } else if (mContext != null) {
                    Intent intent = new Intent(mContext, TMMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    ToastUtil.error(mContext,BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
                }
            }
        } else {
            if (!aActivity.get().isDestroyed()) {
                Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                aActivity.get().startActivity(intent);
                ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
            } else if (mContext != null) {
                Intent intent = new Intent(mContext, TMMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                ToastUtil.error(mContext,BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
            }
        }
    }

    /**
     * Posts only when the user has a likes-you subscription. The selectPlus flag is passed through
     * to tell a select-plus purchase apart from a plain likes-you purchase.
     */
    private void fireLikesYouEvent(User user, boolean selectPlus) {
        if (user.likesYouSubscription != null) {
            LikesYouEvent likesYouEvent = new LikesYouEvent();
            likesYouEvent.setLikesYouActive(true);
            likesYouEvent.setBuySelectPlus(selectPlus);
            likesYouEvent.setEventValues(true);
            likesYouEvent.postEvent();
        }
    }
    /**
     * Fetches UserConfig from the server, stores it in app state, and only then branches on the
     * type, ignoring case. Of the types the callers pass, "call_credits", "vip" and "selectplus"
     * lead to processSelectPlus and "likes_you" to processLikesYou, while "nitro" reaches the
     * final branch.
     */
    private void callConfigApi(final String type) {
        UserConfig.asModel(new ModelListener<UserConfig>() {
            @Override
            public void onResponse(UserConfig userConfig) {
                BrivoNexApplication.getInstance().getAppState().setUserConfig(userConfig);
                Log.e("paymentStatus","callConfigApi : "+type);
                if (type.equalsIgnoreCase("call_credits")) {
                    processSelectPlus(user);
                } else if (type.equalsIgnoreCase("read_receipt")) {
                    processSelectPlus(user);
                } else if (type.equalsIgnoreCase("vip")) {
                    processSelectPlus(user);
                } else if (type.equalsIgnoreCase("likes_you")) {
                    processLikesYou(user);
                }else if (type.equalsIgnoreCase("selectplus")) {
                    processSelectPlus(user);
                } else {
                    // The remaining nitro count is saved as a string and posted as an event,
                    // followed by a suggestion refresh, before the main screen is restarted.
                    User.getAppInstance().getSharedPrefManager().saveString("RIGID_FIELD_NITRO_COUNT", String.valueOf(userConfig.nitroSubscription.remainingCount));

                    BaseEvent nitroCountEvent = new NitroCountEvent();
                    nitroCountEvent.setEventValues(userConfig.nitroSubscription.remainingCount);
                    nitroCountEvent.postEvent();

                    BaseEvent suggestionRefreshEvent = new SuggestionRefreshEvent();
                    suggestionRefreshEvent.setEventValues(true);
                    suggestionRefreshEvent.postEvent();

                    if (!aActivity.get().isDestroyed()) {
                        Intent intent = new Intent(aActivity.get(), TMMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        aActivity.get().startActivity(intent);
                        ToastUtil.error(aActivity.get(),BrivoNexApplication.getInstance().getString(R.string.service_has_been_credited));
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only an error toast is shown; no new config is stored and no
                // navigation happens.
                ToastUtil.error(aActivity.get(), ErrorHelper.getMsg(error));
            }
        });
    }

    /**
     * Uses the given user as is, without reloading it. Unlike processV2, "read_receipt" goes
     * straight to select processing and "call_credits" is not handled.
     */
    public void processFreeTrial(User user, String planSelected) {
        this.user=user;
        BrivoNexApplication.getInstance().getAppState().setUser(user);
        switch (planSelected) {
            case "select":
                processSelect(user);
                break;
            case "nitro":
                callConfigApi(planSelected);
                break;
            case "vip":
                callConfigApi(planSelected);
                break;
            case "likes_you":
                callConfigApi(planSelected);
                break;
            case "read_receipt":
                processSelect(user);
                break;
            case "spark":
                processSparks(user);
                break;
            case "selectplus":
                callConfigApi(planSelected);
                break;
        }
    }

    /**
     * When the select purchase was started from stealth mode, stealth is turned off on the server.
     * The flag is cleared only after that call succeeds; if it fails, the flag stays set. Without
     * a pending purchase the flag is cleared at once.
     */
    private void checkForPaymentFromStealth() {
        if (SetStealth.getSelectPurchaseFromStealth()) {
            new SetStealth(false).postModel(new ModelListener<SetStealth>() {
                @Override
                public void onResponse(SetStealth setStealth) {
                    SetStealth.clearSelectPurchaseFromStealth();

                    // Saves the discovery option as off, in step with the stealth state just
                    // changed on the server.
                    SPHandler.setBool(aActivity.get(), "DISCOVERY_OPTION_PERSISTANT", false);

                    StealthEnableEvent stealthEnableEvent = new StealthEnableEvent();
                    stealthEnableEvent.setEnableStealth(false);
                    stealthEnableEvent.setEventValues(true);
                    stealthEnableEvent.postEvent();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } else {
            SetStealth.clearSelectPurchaseFromStealth();
        }
    }
}
