/*
 * Builds one page of the referral carousel. It reads its page index from the arguments, looks up
 * that asset in the referral data held statically by InviteFriendsActivity, shows the asset's
 * title, and uses Picasso to load either the image or the video thumbnail into the reward image.
 * The index comes from SimpleFragmentPagerAdapter, so content appears only after the activity's
 * load has filled the static data.
 */
package com.brivonex.android.app.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.invite.model.ReferralAsset;
import com.brivonex.android.app.invite.model.ReferralData;

public class InsideReferralFragment extends Fragment {

    /**
     * Page index from the POSITION argument written by the pager adapter; it stays -1 until
     * onCreateView reads it.
     */
    private int pos = -1;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inside_referral, container, false);
        if(getArguments()!=null) {
            pos = getArguments().getInt("POSITION");
        }

        TextView tv = view.findViewById(R.id.tv);
        ImageView rewardImage = view.findViewById(R.id.reward_image);
        Context context = getContext();
        ReferralData referralData = InviteFriendsActivity.referralData;
        if(referralData!=null) {
            ReferralAsset referralAsset = referralData.referralAssets.get(pos);
            if(referralAsset!=null) {
                tv.setText(referralAsset.title);
                // The type match ignores case, so "Image" and "IMAGE" both load the full image;
                // any other type leaves the image view as laid out.
                if(referralAsset.type.equalsIgnoreCase("image")) {
                    Picasso.get().load(referralAsset.image).into(rewardImage);
                } else if(referralAsset.type.equalsIgnoreCase("video")) {
                    // Video assets show only their thumbnail here; noFade skips Picasso's fade-in.
                    Picasso.get().load(referralAsset.thumbnail).noFade().into(rewardImage);
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void resume() {
    }
}
