/*
 * Collects a free-text story for the found-someone deletion reason and offers Instagram, Facebook
 * and refer-a-friend links. Each tap is tracked before its target opens. The Instagram link shows
 * only when that app's package is installed, and whether it was shown is tracked as success or
 * fail. ButterKnife binds the views and click methods in onCreateView and releases them in
 * onDestroyView.
 */
package com.brivonex.android.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

public class FoundSomeSpecialFragment extends Fragment {

    @BindView(R.id.share_on_instagram)
    View mShareInstagram;

    @BindView(R.id.story_et)
    EditText mStoryET;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.del_acc_found_someone_fragment,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        // The check is by package name, so the link appears only when that exact package is on the
        // device.
        boolean isInstalled = ActivityHandler.appInstalledOrNot(getContext(), "com.instagram.android");
        mShareInstagram.setVisibility(isInstalled ? View.VISIBLE : View.GONE);
        BrivoNexTrackEvent.trackEvent(getContext(), "delete",
                "share_instagram_shown", 0L, isInstalled ? "success" : "fail", null);

        return view;
    }

    public String getSubReason() {
        // Reads the field when called, so the view must exist; text that Utility.isSet rejects
        // yields null instead.
        String subReason = mStoryET.getText().toString();

        if (Utility.isSet(subReason)) {
            return subReason;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick(R.id.share_on_instagram)
    void onClickShareInstagram() {
        BrivoNexTrackEvent.trackEvent(getContext(), "delete", "share_instagram_clicked", 0L, "success", null);
        ActivityHandler.openInstagramProfile(getContext(), "sample_brand_profile");
    }

    @OnClick(R.id.like_facebook)
    void onClickLikeFacebook() {
        BrivoNexTrackEvent.trackEvent(getContext(), "delete", "like_facebook_clicked", 0L, "success", null);
        ActivityHandler.openFacebookProfileBrivonex(getContext());
    }

    @OnClick(R.id.refer_a_friend)
    void onClickReferAFriend() {
        BrivoNexTrackEvent.trackEvent(getContext(), "delete", "refer_a_friend", 0L, "success", null);
        // The sharing helper gets the activity rather than the context.
        ActivityHandler.shareViaTextIntent(getActivity());
    }
}
