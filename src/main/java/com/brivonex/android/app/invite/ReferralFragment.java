/*
 * First tab of the invite screen: a carousel of referral assets with a page indicator, plus a
 * referral-code view that opens a system share chooser. The carousel's page count comes from the
 * static referral data set by InviteFriendsActivity, and each page is an InsideReferralFragment
 * built by SimpleFragmentPagerAdapter in inner mode. Page views, share clicks and the tab view
 * itself go to analytics, and the share action is also a static helper that other code can call.
 */
package com.brivonex.android.app.invite;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.invite.model.ReferralAsset;
import com.brivonex.android.app.invite.model.ReferralData;
import com.brivonex.android.app.receivers.IntentChooserReceiver;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.io.model.UserConfig;

import java.util.List;

public class ReferralFragment extends Fragment {

    /**
     * Shares the referral text from the app-wide user config as plain text, and does nothing when
     * the config has no invite flags. The chooser carries the IntentSender of a broadcast
     * PendingIntent aimed at IntentChooserReceiver, which the system fires when the user picks a
     * target.
     */
    public static void shareUrlForReferFriend(Context context) {
        UserConfig config = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (config.inviteUserFlags != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, config.inviteUserFlags.referralShareText);
            shareIntent.setType("text/plain");
            Intent broadcastIntent = new Intent(context, IntentChooserReceiver.class);
            // Android 12 and later require a mutability flag; FLAG_UPDATE_CURRENT reuses request
            // code 0 and refreshes any existing intent.
            PendingIntent chooserCallback = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            context.startActivity(Intent.createChooser(shareIntent, "Share", chooserCallback.getIntentSender()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_layout, container, false);

        View referralCodeView = view.findViewById(R.id.referral_code_view);
        ViewPager viewPager = view.findViewById(R.id.referral_view_pager);
        TextView tvReferralCode = view.findViewById(R.id.referral_code_text);

        viewPager.addOnPageChangeListener(referralPageChangeListener);
        // The listener fires only on later page changes, so page 0 is logged by hand for the first
        // view.
        referralPageChangeListener.onPageSelected(0);

        CirclePageIndicator circlePageIndicator = view.findViewById(R.id.invite_page_indicator);
        circlePageIndicator.setStrokeColor(ContextCompat.getColor(getContext(), R.color.black));
        circlePageIndicator.setFillColor(ContextCompat.getColor(getContext(), R.color.black));

        ReferralData referralData = InviteFriendsActivity.referralData;

        if (referralData != null) {

            List<ReferralAsset> referralAssets = referralData.referralAssets;

            // A null list with innerViewPager true makes the adapter build a fresh
            // InsideReferralFragment for each position, with the count equal to the asset list
            // size; 3 assets give pages 0 to 2. The child fragment manager keeps these pages
            // scoped to this fragment.
            viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), null,
                    true, referralAssets.size()));

            circlePageIndicator.setViewPager(viewPager);

        // The share click is wired only when referral data is present; otherwise the code view
        // does nothing on tap.
        referralCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUrlForReferFriend(getContext());
                BrivoNexTrackEvent.trackEvent(getContext(), "referral",
                        "share_clicked", 0L, "success", null);
                TrackEventToFbAsyncTask.trackEvent("referralShareCodeClicked", null, "referFriend");
            }
        });
        }
        // Logged on every view creation, even when referral data is absent.
        TrackEventToFbAsyncTask.trackEvent("referralFriendViewed", null, "referFriend");
        return view;
    }

    ViewPager.OnPageChangeListener referralPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // Only the first four pages are logged, each under its own event name; position 4 and
            // above log nothing.
            switch (position) {
                case 0:
                    BrivoNexTrackEvent.trackEvent(getContext(), "referral",
                            "referral_fragment_0_viewed", 0L, "success", null);
                    break;
                case 1:
                    BrivoNexTrackEvent.trackEvent(getContext(), "referral",
                            "referral_fragment_1_viewed", 0L, "success", null);
                    break;
                case 2:
                    BrivoNexTrackEvent.trackEvent(getContext(), "referral",
                            "referral_fragment_2_viewed", 0L, "success", null);
                    break;
                case 3:
                    BrivoNexTrackEvent.trackEvent(getContext(), "referral",
                            "referral_fragment_3_viewed", 0L, "success", null);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
