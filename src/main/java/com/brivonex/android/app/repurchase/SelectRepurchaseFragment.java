/*
 * Shows the select repurchase offer: the multiplier and discount from its arguments, the user's
 * profile photo, a progress bar that fills over two seconds, and a countdown for the offer. Its
 * static startTimer and makeServerCallToActivateTimer are shared with SparkRepurchaseFragment.
 * When the offer is not yet active, the server is asked to start the discount. When it is already
 * active, the remaining time is reduced by the time elapsed since a stored response time. The
 * returned timer is kept in a field and cancelled when the view is destroyed.
 */
package com.brivonex.android.app.repurchase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.NetworkUtilityConstants;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

import org.json.JSONObject;

public class SelectRepurchaseFragment extends Fragment {

    /**
     * Argument keys written by RepurchaseHandler and read by both repurchase fragments.
     */
    public static String SELECT_MATCH_FACTOR = "select_match_factor";
    public static String SPARK_ACCEPTANCE = "spark_acceptance";
    public static String LIKE_ACCEPTANCE = "like_acceptance";
    public static String DISCOUNT_RATE = "discount_rate";
    public static String DIFF_TIME = "diff_time";
    public static String IS_ALREADY_ACTIVE = "is_already_active";

    private ImageView ivUser;
    private TextView tvOffPercentage;
    private TextView tvTimerText;
    private TextView tvSelectMatchesIncreased;
    private View bottomView;
    private ProgressBar progressBar;

    private View rootLayout;
    /**
     * Timer started in onCreateView; null when no positive time was left.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.select_repurchase_fragment_layout, container, false);
        bottomView = findViewById(R.id.select_repurchase_bottom_layout);
        tvSelectMatchesIncreased = (TextView) findViewById(R.id.tv_view_select_matches_increased);
        ivUser = (ImageView) findViewById(R.id.iv_select_repurchase_user);
        tvOffPercentage = (TextView) findViewById(R.id.tv_off_percentage);
        tvTimerText = (TextView) findViewById(R.id.tv_timer_text);
        progressBar = (ProgressBar) findViewById(R.id.select_repurchase_progress_bar);
        Bundle bundle = getArguments();

        // Without arguments nothing is filled in and no timer starts, but the view event below is
        // still tracked.
        if (bundle != null) {
            String selectMatchFactor = bundle.getString(SELECT_MATCH_FACTOR, null);
            String discountRate = bundle.getString(DISCOUNT_RATE, null);
            long diffTime = bundle.getLong(DIFF_TIME, 0);
            boolean isAlreadyActive = bundle.getBoolean(IS_ALREADY_ACTIVE, false);
            setUpUi(selectMatchFactor, discountRate);
            startProgressBarAnimation();
            countDownTimer = startTimer(getContext(), diffTime, countDownTimer, tvTimerText, isAlreadyActive, true);

        }
        BrivoNexTrackEvent.trackEvent(getContext(), "select", "select_repurchase", 0, "viewed", null);
        return rootLayout;
    }

    /**
     * Cancels the countdown so it stops updating tvTimerText after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns milliseconds since the stored response time, or 0 when the stored value is 0 or
     * negative; for example, stored 1,000,000 and now 1,060,000 gives 60,000.
     */
    private static long getTimeDifferenceFromUserFlagCallToNow(Context context) {
        long userFlagTime = RFHandler.getLong(context, Utility.getMyId(context), "POST_SUBSCRIPTION_NUDGE_USER_FLAG_RESPONSE_TIME", 0);
        long currentTime = System.currentTimeMillis();
        if (userFlagTime > 0) {
            return currentTime - userFlagTime;
        } else {
            return 0;
        }
    }

    /**
     * Posts an initiate-discount action whose type is select or spark. A success response is
     * ignored, and a failure only shows a toast.
     */
    public static void makeServerCallToActivateTimer(Context context, boolean isSelect) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put(NetworkUtilityConstants.ACTION, NetworkUtilityConstants.INITIATE_DISCOUNT);
        String repurchaseType = NetworkUtilityConstants.SELECT;
        if (!isSelect) {
            repurchaseType = NetworkUtilityConstants.SPARK;
        }

        postParams.put(NetworkUtilityConstants.TYPE, repurchaseType);
        OkHttpHandler.httpPost(context, ConstantsUrls.getSparkNudgeUrl(), postParams, new CustomOkHttpResponseHandler(context) {
            @Override
            public void onRequestFailure(Exception exception) {
                Toast.makeText(context, "Network Failure", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestSuccess(JSONObject responseString) {
            }
        });
    }

    /**
     * For a new offer the server call is made and the full diffTime counts down. For an active
     * offer the elapsed time is subtracted first, so diffTime 3,600,000 with 600,000 elapsed
     * leaves 3,000,000. A remaining time of zero or less returns null and starts no timer.
     */
    public static CountDownTimer startTimer(Context context, long diffTime, CountDownTimer countDownTimerFinal, TextView tvTimerText, boolean isAlreadyActive, boolean isSelect) {

        if (!isAlreadyActive) {
            makeServerCallToActivateTimer(context, isSelect);
        } else {
            diffTime = diffTime - getTimeDifferenceFromUserFlagCallToNow(context);
        }
        if (diffTime > 0) {
            return BaseCountDownTimer.startCountDownTimer(countDownTimerFinal, diffTime, tvTimerText, "Offer over");
        }

        return null;
    }

    /**
     * Values are shown as given plus a suffix, so a null argument appears as "nullx" or "null%".
     */
    private void setUpUi(String selectMatchFactor, String discountRate) {
        tvSelectMatchesIncreased.setText(selectMatchFactor + "x");
        tvOffPercentage.setText(discountRate + "%");


        // The profile photo loads only if a URL is stored; Picasso crops it to a circle.
        String url_full = SPHandler.getString(getContext(), "USER_PROFILE_FULL");

        if (url_full != null) {
            Picasso.get().load(url_full).transform(new CircleTransformation()).into(ivUser);
        }

        // Tapping the bottom bar opens the select screen with select_repurchase as the source.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHandler.startTMSelectActivity(getActivity(), "select_repurchase", false);
            }
        });
    }

    /**
     * Animates progress from 0 to 100 over 2000 ms; any exception is ignored so the fragment still
     * shows.
     */
    private void startProgressBarAnimation() {
        try {
            ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
            progressAnimator.setDuration(2000); //Transition State Duration
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator dialog) {
                    int progress = (Integer) dialog.getAnimatedValue();
                    progressBar.setProgress(progress);
                }
            });
            progressAnimator.start();
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Looks up views inside the inflated layout, so it only works after rootLayout is set in
     * onCreateView.
     */
    private View findViewById(int id) {
        return rootLayout.findViewById(id);
    }
}
