/*
 * Screen that POSTs for referral data and, once it arrives, builds two tabs, referrals and
 * rewards, in a ViewPager. The parsed response goes into the static referralData field, which the
 * referral, reward and carousel-page fragments read when they create their views, so the tabs are
 * attached only after that field is set. A progress layout shows while loading. On failure a retry
 * container and a toast appear, and the retry button reissues the same request with the same
 * handler. Load outcome and tab selection are reported to analytics.
 */
package com.brivonex.android.app.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.invite.model.InviteUserFlags;
import com.brivonex.android.app.invite.model.ReferralData;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Shared with the fragments instead of passed as arguments; it is replaced on each successful
     * load and not cleared here, so as a static it outlives the activity.
     */
    public static ReferralData referralData;
    private LinearLayout retryContainer;
    private View loadingLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Reads the invite-flags JSON stored for the current user id under the
     * RIGID_FIELD_INVITE_FRIEND key and parses it with Gson, which yields null for a null or empty
     * string.
     */
    public static InviteUserFlags getInviteFromUserFlags(Context context) {
        String userFlagsStr = RFHandler.getString(context, Utility.getMyId(context), "RIGID_FIELD_INVITE_FRIEND");
        return new GsonBuilder().create().fromJson(userFlagsStr, InviteUserFlags.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_invite_friends);
        setSupportActionBar(toolbar);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);

        loadingLayout = findViewById(R.id.reward_loading);
        retryContainer = (LinearLayout) findViewById(R.id.referral_retry_container);
        Button retryButton = (Button) findViewById(R.id.referral_retry_button);
        // Loading is shown before the first request goes out, so the screen does not sit blank
        // while waiting.
        loadingLayout.setVisibility(View.VISIBLE);

        TextView tv = (TextView) findViewById(R.id.action_bar_title);
        ImageView action_bar_back = (ImageView) findViewById(R.id.action_bar_back);
        tv.setText(R.string.invite_friends);
        action_bar_back.setVisibility(View.VISIBLE);
        action_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendsActivity.this.onBackPressed();
            }
        });

        // One handler instance serves the first request and every retry, so success and failure
        // always run the same view transitions.
        final CustomOkHttpResponseHandler sendOTPHttpResponseHandler = new CustomOkHttpResponseHandler(InviteFriendsActivity.this) {
            @Override
            public void onRequestSuccess(JSONObject responseJSON) {
                loadingLayout.setVisibility(View.GONE);
                retryContainer.setVisibility(View.GONE);
                Gson gson = new GsonBuilder().create();
                Logr.d("InviteFriendsActivity", "onRequestSuccess: ");
                // The whole response is parsed into ReferralData before the adapter is set,
                // because the fragments read this field in onCreateView.
                referralData = gson.fromJson(responseJSON.toString(), ReferralData.class);
                Logr.d("InviteFriendsActivity", "referralData: "+referralData.toString());
                ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(new ReferralFragment());
                fragments.add(new RewardFragment());

                // With innerViewPager false the adapter returns these two fragments in order, so
                // page 0 is titled Referrals and page 1 Rewards.
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, false, fragments.size());
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                Logr.d("InviteFriendsActivity", "adapter: "+adapter.toString());


                // Arriving from either close-popup source opens the Rewards tab directly; any
                // other or missing source keeps the Referrals tab.
                String source = getIntent().getStringExtra("source");
                if (source != null && (source.equals("buy_select_close_popup") || source.equals("buy_spark_close_popup")))
                    viewPager.setCurrentItem(1);


                // Added after setCurrentItem, so jumping to Rewards from a popup is not reported
                // by this listener.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Position 0 logs referrals_clicked and 1 logs rewards_clicked; other
                        // positions log nothing.
                        switch (tab.getPosition()) {
                            case 0:
                                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "referral",
                                        "referrals_clicked", 0L, "success", null);
                                break;
                            case 1:
                                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "referral",
                                        "rewards_clicked", 0L, "success", null);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "referral",
                        "referral_content_load", 0L, "success", null);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                Logr.d("InviteFriendsActivity", "onRequestFailure: " + exception);
                loadingLayout.setVisibility(View.GONE);
                retryContainer.setVisibility(View.VISIBLE);
                // Utility chooses the message resource from the exception.
                Toast.makeText(InviteFriendsActivity.this, Utility.getNetworkErrorStringResid(InviteFriendsActivity.this, exception), Toast.LENGTH_SHORT).show();
                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "referral",
                        "referral_content_load", 0L, "fail", null);
            }
        };

        loadInviteFriends(sendOTPHttpResponseHandler);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out before the retry view is hidden and loading is shown; the
                // handler's callbacks reset both when it completes.
                loadInviteFriends(sendOTPHttpResponseHandler);
                retryContainer.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadInviteFriends(CustomOkHttpResponseHandler sendOTPHttpResponseHandler) {
        Logr.d("InviteFriendsActivity", "loadInviteFriends: ");
        HashMap<String, String> params = new HashMap<>();
        // The single form parameter sent with the POST names the referral-data action.
        params.put("action", "show_referral_data");
        OkHttpHandler.httpPost(InviteFriendsActivity.this, ConstantsUrls.getReferralUrl(), params, sendOTPHttpResponseHandler);
    }

}
