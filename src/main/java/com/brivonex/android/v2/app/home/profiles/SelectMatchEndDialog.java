/*
 * Shows a dialog built from one limit message read from its arguments: it logs an analytics event
 * chosen by the message name, fills the title, header, info text, optional image and button label,
 * and routes the button tap by the message action before dismissing. A "like" message wins over a
 * "skip" message when both are present. While the view exists the dialog is subscribed to the
 * event bus, and each time-update event subtracts the elapsed value from the message's ttl and
 * restarts a countdown shown in the time text; the timer is cancelled when the view is destroyed.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.UpdateTimeEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.LikeLimitMessage;
import com.brivonex.android.io.model.SkipLimitMessage;
import com.brivonex.android.v2.utils.CollectionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMatchEndDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.select_header_text)
    TextView selectHeaderText;
    @BindView(R.id.select_title_text)
    TextView selectTitleText;
    @BindView(R.id.select_graphic_image)
    ImageView selectGraphicImage;
    @BindView(R.id.select_graphic_container)
    RelativeLayout selectGraphicContainer;
    @BindView(R.id.animation_needle_container)
    RelativeLayout animationNeedleContainer;
    @BindView(R.id.select_info_text)
    TextView selectInfoText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.select_buy_cta_button)
    Button selectBuyCtaButton;
    /**
     * Read from the "argument_like" and "argument_hide" arguments in setData; either or both may
     * be null.
     */
    public LikeLimitMessage likeLimitMessage;
    public SkipLimitMessage skipLimitMessage;
    Unbinder unbinder;
    Activity mActivity;
    /**
     * Holds the countdown returned by BaseCountDownTimer, so the next event and onDestroyView act
     * on the running one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining seconds as text, kept across events; if neither message is set, it keeps its
     * earlier value.
     */
    String timer;

    public SelectMatchEndDialog() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_match_end_dialog, container, false);
        // Binding has to come before setData, which writes straight into the bound views.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The title bar is dropped and the window background made transparent, so only the
        // inflated layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setData(getArguments());
        // Registration here is paired with the unregister in onDestroyView; EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // Full width, height fitted to content; applied in onStart, when the dialog window already
        // exists.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is cancelled before unbinding, so it cannot keep updating timeText once
        // the views are released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Nulls the bound views; after this, setData or onEvent would have no views to write to.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setData(Bundle dataBundle) {
        // With no arguments nothing is shown and the button gets no click listener.
        if (dataBundle != null) {
            likeLimitMessage = dataBundle.getParcelable("argument_like");
            skipLimitMessage = dataBundle.getParcelable("argument_hide");
            if (likeLimitMessage != null) {
                // Analytics name by message name: "buy_select_hook", "renew_select_hook",
                // "select_limit_exhausted" and "no_new_profiles" each log a matching event, while
                // "spark_hook" and any other name log none.
                if (!CollectionUtil.isEmptyValue(likeLimitMessage.name) && likeLimitMessage.name.equalsIgnoreCase("buy_select_hook")) {
                    TrackEventToFbAsyncTask.trackEvent("buySelectHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.name) && likeLimitMessage.name.equalsIgnoreCase("renew_select_hook")) {
                    TrackEventToFbAsyncTask.trackEvent("renewSelectHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.name) && likeLimitMessage.name.equalsIgnoreCase("select_limit_exhausted")) {
                    TrackEventToFbAsyncTask.trackEvent("selectLimitExhaustedSparkHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.name) && likeLimitMessage.name.equalsIgnoreCase("no_new_profiles")) {
                    TrackEventToFbAsyncTask.trackEvent("noProfilesViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.name) && likeLimitMessage.name.equalsIgnoreCase("spark_hook")) {
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.action)) {
                    if (likeLimitMessage.action.contains("http")) {
                    }
                }
                selectTitleText.setText(likeLimitMessage.title);
                selectHeaderText.setText(likeLimitMessage.header);
                selectInfoText.setText(likeLimitMessage.message);
                // The image is loaded only for a non-empty URL that contains "http"; otherwise the
                // graphic view keeps its layout default.
                if (!CollectionUtil.isEmptyValue(likeLimitMessage.url)) {
                    if (likeLimitMessage.url.contains("http")) {
                        Picasso.get().load(likeLimitMessage.url).into(selectGraphicImage);
                    }
                }
                selectBuyCtaButton.setText(likeLimitMessage.button);
            } else if (skipLimitMessage != null) {
                if (!CollectionUtil.isEmptyValue(skipLimitMessage.name) && skipLimitMessage.name.equalsIgnoreCase("buy_select_hook")) {
                    TrackEventToFbAsyncTask.trackEvent("buySelectHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.name) && skipLimitMessage.name.equalsIgnoreCase("renew_select_hook")) {
                    TrackEventToFbAsyncTask.trackEvent("renewSelectHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.name) && skipLimitMessage.name.equalsIgnoreCase("select_limit_exhausted")) {
                    TrackEventToFbAsyncTask.trackEvent("selectLimitExhaustedSparkHookViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.name) && skipLimitMessage.name.equalsIgnoreCase("no_new_profiles")) {
                    TrackEventToFbAsyncTask.trackEvent("noProfilesViewed", null, "Product Payments");
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.name) && skipLimitMessage.name.equalsIgnoreCase("spark_hook")) {
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.action)) {
                    if (skipLimitMessage.action.contains("http")) {
                    }
                }
                selectTitleText.setText(skipLimitMessage.title);
                selectHeaderText.setText(skipLimitMessage.header);
                selectInfoText.setText(skipLimitMessage.message);
                if (!CollectionUtil.isEmptyValue(skipLimitMessage.url)) {
                    if (skipLimitMessage.url.contains("http")) {
                        Picasso.get().load(skipLimitMessage.url).into(selectGraphicImage);
                    }
                }
                selectBuyCtaButton.setText(skipLimitMessage.button);
            }
            // The listener is set whenever arguments exist, even if neither message was found.
            selectBuyCtaButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The like message's action decides the route; the skip message's is used only when there
        // is no like message.
        if (i == R.id.select_buy_cta_button) {
            if (likeLimitMessage != null) {
                // Action routing: "prefrences_screen" opens partner preferences,
                // "instaspark_screen" opens the conversation list, and any other action containing
                // "http" is opened as a URI with ACTION_VIEW.
                if (!CollectionUtil.isEmptyValue(likeLimitMessage.action) && likeLimitMessage.action.equalsIgnoreCase("prefrences_screen")) {
                    ActivityHandler.startEditPartnerPreferencesActivity(mActivity);
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.action) && likeLimitMessage.action.equalsIgnoreCase("instaspark_screen")) {
                    ActivityHandler.startConversationListActivity(mActivity);
                } else if (!CollectionUtil.isEmptyValue(likeLimitMessage.action)) {
                    if (likeLimitMessage.action.contains("http")) {
                        Intent i2 = new Intent(Intent.ACTION_VIEW);
                        i2.setData(Uri.parse(likeLimitMessage.action));
                        startActivity(i2);
                    }
                }
            } else if (skipLimitMessage != null) {
                if (!CollectionUtil.isEmptyValue(skipLimitMessage.action) && skipLimitMessage.action.equalsIgnoreCase("prefrences_screen")) {
                    ActivityHandler.startEditPartnerPreferencesActivity(mActivity);
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.action) && skipLimitMessage.action.equalsIgnoreCase("instaspark_screen")) {
                    ActivityHandler.startConversationListActivity(mActivity);
                } else if (!CollectionUtil.isEmptyValue(skipLimitMessage.action)) {
                    if (skipLimitMessage.action.contains("http")) {
                        Intent i2 = new Intent(Intent.ACTION_VIEW);
                        i2.setData(Uri.parse(skipLimitMessage.action));
                        startActivity(i2);
                    }
                }
            }

            // Reached for every tap on the buy button, whether or not an action matched, so the
            // dialog always closes.
            getDialog().dismiss();
        }
    }

    /**
     * Delivered on the main thread, so it can write to timeText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTimeEvent event) {
        // Event data is cast to Integer and taken as time already spent against the message's ttl.
        if (BaseEvent.eventSuccessData(event)) {
            if (likeLimitMessage != null) {
                // Example: ttl "3600" and event data 600 give timer "3000". ttl has to be a
                // numeric string or parseInt throws.
                timer = String.valueOf(Integer.parseInt(likeLimitMessage.ttl) - (Integer) event.getData());
            } else if (skipLimitMessage != null) {
                timer = String.valueOf(Integer.parseInt(skipLimitMessage.ttl) - (Integer) event.getData());
            }
            Logr.d("SelectMatchEndDialog", "UpdateTimeEvent " + ((Integer) event.getData()));
            Logr.d("SelectMatchEndDialog", "onEvent: " + timer);
            // A countdown starts only when time is left; at zero or below, timeText keeps whatever
            // it last showed.
            if (!CollectionUtil.isEmptyValue(timer)) {
                if (Integer.parseInt(timer) > 0) {
                    long duration;
                    // Seconds to milliseconds: "3000" becomes 3000000 ms.
                    duration = Integer.parseInt(timer) * 1000;
                    // The current timer is passed in and the returned one is kept, so
                    // onDestroyView cancels the latest.
                    countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, duration, timeText, "");
                }
            }

        }
    }
}
