/*
 * Drives a screen with a main content area, a progress overlay, an action button and a success
 * screen, all looked up inside one master view passed to the constructor. The constructor wires
 * every clickable view to the one listener supplied, so the caller tells clicks apart by view. The
 * caller then moves the screen through its states: toggleProgressbar while work runs, then
 * toggleSuccessScreen, which also clears the main content and the progress overlay. onDestroy has
 * to be called when the screen goes away so the inner TMSelectMainContentUIHandler can release its
 * own resources.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.android.app.R;

import java.util.ArrayList;

@SuppressWarnings ({"ConstantConditions"})
public class TMSelectSingleActionUIHandler {

    private Context mContext;
    private View mProgressContainer;
    private View mOkFAB;
    private Button mActionButton;
    private View mSuccessScreen;
    private View mMainScreen;
    private View.OnClickListener mOnClickListener;
    private TextView mYouAreSelectMemberTV;
    private TextView mCongratsTV;
    private TextView mEnjoyExperienceTV;
    private LinearLayout mServicesListContainer;
    private String mActionButtonText;
    private View mMasterView;
    private TMSelectMainContentUIHandler mTMSelectMainContentUIHandler;
    private TextView mCTASubtextTV;


    // Every view id listed here must exist inside masterView, because the results are used
    // straight away with no null check. The main content is handed to its own
    // TMSelectMainContentUIHandler, which this class keeps only so it can be destroyed later. The
    // OK button, the progress container and the action button all share onClickListener.
    public TMSelectSingleActionUIHandler(Context aContext,
                                         View masterView,
                                         String actionButtonText,
                                         View.OnClickListener onClickListener,
                                         String actionCTASubText) {
        mContext = aContext;
        mOnClickListener = onClickListener;
        mActionButtonText = actionButtonText;
        mMasterView = masterView;

        mMainScreen = masterView.findViewById(R.id.main_screen);
        mTMSelectMainContentUIHandler = new TMSelectMainContentUIHandler(mContext, mMainScreen);


        mSuccessScreen = masterView.findViewById(R.id.payment_success_screen);
        mCongratsTV = (TextView) masterView.findViewById(R.id.congrats_tv);
        mYouAreSelectMemberTV = (TextView) masterView.findViewById(R.id.you_are_tm_select_member_tv);
        mServicesListContainer = (LinearLayout) masterView.findViewById(R.id.services_list);
        mEnjoyExperienceTV = (TextView) masterView.findViewById(R.id.enjoy_all_new_tm_tv);
        mOkFAB = masterView.findViewById(R.id.ok_fab);
        mOkFAB.setOnClickListener(mOnClickListener);


        mProgressContainer = masterView.findViewById(R.id.select_progress_container);
        mProgressContainer.setOnClickListener(mOnClickListener);
        mActionButton = (Button) (masterView.findViewById(R.id.select_action_button));
        mActionButton.setText(mActionButtonText);
        mActionButton.setOnClickListener(mOnClickListener);
        mCTASubtextTV = (TextView) masterView.findViewById(R.id.cta_subtext_tv);
        TMSelectHandler.getSelectProfileCtaSubText(mContext);
        // The sub-text line shows only when actionCTASubText passes Utility.isSet, which rejects
        // null, blank and the literal text "null". Otherwise the line is set to GONE so it takes
        // no space.
        if (Utility.isSet(actionCTASubText)) {
            mCTASubtextTV.setText(actionCTASubText);
            mCTASubtextTV.setVisibility(View.VISIBLE);
        } else {
            mCTASubtextTV.setVisibility(View.GONE);
        }


        // The screen always starts on the main content with the master view visible. The success
        // screen and progress overlay keep whatever visibility the layout gives them.
        toggleMainScreen(true);
        masterView.setVisibility(View.VISIBLE);
    }

    public void toggleProgressbar(boolean shouldShow) {
        mProgressContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public void toggleMainScreen(boolean shouldShow) {
        mMainScreen.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    // Fills the success screen and hides the main content and the progress overlay even when
    // shouldShow is false. The congrats line is an HTML string resource formatted with the stored
    // user name, so markup in that resource is rendered.
    public void toggleSuccessScreen(boolean shouldShow, boolean isNewPackage) {
        toggleMainScreen(false);
        toggleProgressbar(false);
        mCongratsTV.setText(Html.fromHtml(String.format(mContext.getString(R.string.congrats_selectmember), Utility.getMyName(mContext))));

        ArrayList<String> services = TMSelectHandler.getServicesList(mContext);
        // The list is cleared before rebuilding so a second call does not add the services twice.
        // A null or empty services list collapses the container.
        mServicesListContainer.removeAllViews();
        if (services != null && services.size() > 0) {
            for (int i = 0; i < services.size(); i++) {
                View serviceItemView = LayoutInflater.from(mContext).inflate(R.layout.services_tick_item, null);
                TextView serviceNameTV = (TextView) serviceItemView.findViewById(R.id.service_name_tv);
                serviceNameTV.setText(services.get(i));
                mServicesListContainer.addView(serviceItemView);
            }
            mServicesListContainer.setVisibility(View.VISIBLE);
        } else {
            mServicesListContainer.setVisibility(View.GONE);
        }

        // A new package hides the membership line and shows the all-new text. An extension does
        // the opposite, so only one of the two lines is ever visible after this call.
        if (isNewPackage) {
            mYouAreSelectMemberTV.setVisibility(View.GONE);
            mEnjoyExperienceTV.setText(R.string.all_new_tm_select);
            mEnjoyExperienceTV.setVisibility(View.VISIBLE);
        } else {
            mYouAreSelectMemberTV.setText(R.string.tm_select_extended);
            mYouAreSelectMemberTV.setVisibility(View.VISIBLE);
            mEnjoyExperienceTV.setVisibility(View.GONE);
        }
        mSuccessScreen.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    // Only forwards to the inner main-content handler, which the constructor always creates.
    public void onDestroy() {
        if (mTMSelectMainContentUIHandler != null) {
            mTMSelectMainContentUIHandler.onDestroy();
        }
    }
}
