/*
 * Second tab of the invite screen. It inflates the rewards layout and looks up its earnings
 * counters, accepted-referral sections, empty-state views and two recycler lists. It also copies
 * the static referral data from InviteFriendsActivity into a field. Some views are stored as
 * fields so they stay reachable after onCreateView returns.
 */
package com.brivonex.android.app.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.invite.model.ReferralData;

import java.util.Objects;

public class RewardFragment extends Fragment {

    /**
     * The boy and girl accepted counts and the empty-state text are kept as fields, while the
     * earnings views stay local.
     */
    TextView tvGirlAcceptedCount, tvBoyAcceptedCount, nullReferralTv;

    LinearLayout nullReferralLayout;

    /**
     * Containers for the two accepted-referral sections.
     */
    RelativeLayout rewardsBoyAcceptedLayout, rewardsGirlAcceptedLayout;

    /**
     * Copied from the activity's static field at view creation; null when that field has not been
     * set.
     */
    ReferralData referralData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_layout, container, false);
        TextView selectedDaysEarned = (TextView) view.findViewById(R.id.selected_days_earned_tv);
        TextView sparksEarned = (TextView) view.findViewById(R.id.sparks_earned_tv);
        TextView serviceEarned = (TextView) view.findViewById(R.id.service_earned_tv);
        tvBoyAcceptedCount = (TextView) view.findViewById(R.id.boy_accepted_count);
        tvGirlAcceptedCount = (TextView) view.findViewById(R.id.girl_accepted_count);
        TextView referredByText = (TextView) view.findViewById(R.id.referred_by_text);
        rewardsBoyAcceptedLayout = (RelativeLayout) view.findViewById(R.id.reward_boy_accepted_view);
        rewardsGirlAcceptedLayout = (RelativeLayout) view.findViewById(R.id.reward_girl_accepted_view);
        nullReferralLayout = (LinearLayout) view.findViewById(R.id.null_referral_layout);
        nullReferralTv = (TextView) view.findViewById(R.id.null_referral_tv);
        View selfRewardLayout = view.findViewById(R.id.self_reward_layout);
        ImageView rewardImage = (ImageView) view.findViewById(R.id.reward_image);
        View selectedDaysEarnedLayout = view.findViewById(R.id.selected_days_earned_view);
        RecyclerView rewardBoysRecyclerView = (RecyclerView) view.findViewById(R.id.reward_boys_recycler_view);
        // A fixed size lets RecyclerView skip re-measuring the list itself when item contents
        // change; the girl list does not set it.
        rewardBoysRecyclerView.setHasFixedSize(true);
        // A vertical linear layout manager, without which RecyclerView lays out no items.
        rewardBoysRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView rewardGirlRecyclerView = (RecyclerView) view.findViewById(R.id.reward_girl_recycler_view);
        rewardGirlRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        referralData = InviteFriendsActivity.referralData;
        if(referralData!=null) {
            Objects.requireNonNull(referralData);
        }
        return view;

    }
}
