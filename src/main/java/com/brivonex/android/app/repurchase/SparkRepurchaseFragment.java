/*
 * Shows the spark repurchase offer: spark and like acceptance percentages and a discount from its
 * arguments, the user's profile photo, and a countdown to the offer's end. It reuses the argument
 * keys and the startTimer logic of SelectRepurchaseFragment, passing false so that any activation
 * call requests the spark type. The layout is restyled in code with orange and red backgrounds and
 * a bounce on the spark percentage. The bottom bar logs a buy event and then opens the buy-sparks
 * screen.
 */
package com.brivonex.android.app.repurchase;

import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.BounceAnimationInterpolator;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;

import java.util.HashMap;

public class SparkRepurchaseFragment extends Fragment {
    private ImageView ivUser;
    private TextView tvOffPercentage;
    private TextView tvSparkPercentage;
    private TextView tvLikePercentage;
    /**
     * A TextView in the layout; setUpUi only sets its background.
     */
    private TextView ivSparkTriangle;
    private TextView tvTimerText;
    private TextView tvBuy;
    private TextView tvOff;

    private View bottomView;
    private View rootLayout;

    /**
     * Holds the timer returned by startTimer, or null when no time remained; cancelled in
     * onDestroyView.
     */
    private CountDownTimer countDownTimer;

    private RelativeLayout offLayout;
    private ImageView ivOff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.spark_repurchase_fragment_layout, container, false);
        bottomView = findViewById(R.id.buy_sparks_bottom_layout);
        ivUser = (ImageView) findViewById(R.id.iv_spark_repurchase_user);
        tvOffPercentage = (TextView) findViewById(R.id.tv_off_percentage);
        tvSparkPercentage = (TextView) findViewById(R.id.tv_spark_percentage);
        tvLikePercentage = (TextView) findViewById(R.id.tv_like_percentage);
        tvTimerText = (TextView) findViewById(R.id.tv_timer_text);
        tvBuy = (TextView) findViewById(R.id.tv_buy);
        ivSparkTriangle = (TextView) findViewById(R.id.iv_spark_triangle);

        offLayout = (RelativeLayout) findViewById(R.id.rl_off);
        ivOff = (ImageView) findViewById(R.id.iv_off);
        tvOff = (TextView) findViewById(R.id.tv_off);
        Bundle bundle = getArguments();
        // Missing arguments leave the default layout and start no timer; the view event below is
        // tracked either way.
        if (bundle != null) {
            String sparkAcceptance = bundle.getString(SelectRepurchaseFragment.SPARK_ACCEPTANCE, null);
            String likeAcceptance = bundle.getString(SelectRepurchaseFragment.LIKE_ACCEPTANCE, null);
            String discountRate = bundle.getString(SelectRepurchaseFragment.DISCOUNT_RATE, null);
            long diffTime = bundle.getLong(SelectRepurchaseFragment.DIFF_TIME, 0);
            boolean isAlreadyActive = bundle.getBoolean(SelectRepurchaseFragment.IS_ALREADY_ACTIVE, false);

            setUpUi(sparkAcceptance, likeAcceptance, discountRate);
            // Passing false selects the spark type for the activation request. An already active
            // offer first has the time elapsed since the stored response subtracted.
            countDownTimer = SelectRepurchaseFragment.startTimer(getContext(), diffTime, countDownTimer, tvTimerText, isAlreadyActive, false);
        }
        BrivoNexTrackEvent.trackEvent(getContext(), "sparks", "spark_repurchase", 0, "viewed", null);

        return rootLayout;
    }

    /**
     * Needs the fragment attached, since getActivity and getContext supply the drawables and
     * colours used here.
     */
    private void setUpUi(String sparkAcceptance, String likeAcceptance, String discountRate) {

        bottomView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.orange_drawable));
        offLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.spark_off_red_drawable));
        ivOff.setImageResource(R.drawable.ic_plus);
        tvBuy.setText("BUY SPARKS NOW");

        ivSparkTriangle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.spark_percentage_background));

        tvSparkPercentage.setText(sparkAcceptance + "%");
        tvLikePercentage.setText(likeAcceptance + "%");
        tvOffPercentage.setText(discountRate + "%");
        // The white colour is taken from a library's R class, not the app's own resources.
        tvOffPercentage.setTextColor(ContextCompat.getColor(getActivity(), com.paytm.pgsdk.R.color.white));
        tvOff.setTextColor(ContextCompat.getColor(getActivity(), R.color.spark_repurchase_off_text_red));

        String url_full = SPHandler.getString(getContext(), "USER_PROFILE_FULL");

        if (url_full != null) {
            Picasso.get().load(url_full).transform(new CircleTransformation()).into(ivUser);
        }

        // Builds a buy event with the remaining spark count and spark_repurchase as source, tracks
        // it, then opens the buy-sparks screen with the same source.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> buySparksEvent = new HashMap<>();
                buySparksEvent.put("match_id", "sparks");
                // Read at click time so the tracked count reflects current sparks.
                int sparks_remaining = SparksHandler.getSparksLeft(getContext());
                buySparksEvent.put("sparks_left", String.valueOf(sparks_remaining));
                buySparksEvent.put("from_intro", String.valueOf(false));
                buySparksEvent.put("from_scenes", String.valueOf(false));
                buySparksEvent.put("source", "spark_repurchase");
                BrivoNexTrackEvent.trackEvent(getContext(), "sparks", "buy", 0, "view", buySparksEvent);

                ActivityHandler.startBuySparksActivity(getActivity(), "spark_repurchase");
            }
        });

        // Bounces the spark percentage after a 500 ms delay.
        BounceAnimationInterpolator.showBounceAnimationWithDelay(getActivity(), tvSparkPercentage, 500);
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
     * Looks up views inside the inflated layout, so it only works after rootLayout is set in
     * onCreateView.
     */
    private View findViewById(int id) {
        return rootLayout.findViewById(id);
    }
}
