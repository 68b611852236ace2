/*
 * Runs the registration flow as a four-page ViewPager of onboarding fragments (general info, a few
 * basics, work and education, hashtags) with a circular indicator kept in sync on page changes.
 * Back steps one page backwards, and on the first page it asks for confirmation before leaving.
 * Public navigate methods jump straight to a fixed page, and onHashtagsFilledAndUserUpdated ends
 * the flow, going to the trust builder or the user's own profile depending on authentication. The
 * activity is registered on the shared event bus only between onStart and onStop, and a
 * registration-start event is tracked on create.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.ProfileNew;
import com.brivonex.android.app.R;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.fragments.MaterialDesignEditHashtags;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.GetStartTimeInterface;
import com.brivonex.android.app.utility.ReferralHandler;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.commons.CircularPagerIndicator;
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog;
import com.brivonex.android.v2.app.onboarding.OnBoardingFragment;
import com.brivonex.android.v2.models.DialogDescriptor;

public class Registration extends BaseActivity implements ViewPager.OnPageChangeListener, GetStartTimeInterface {

    private Activity aActivity;

    private long startTime;

    /**
     * Lists the four pages in the same order as RegistrationAdapter positions 0 to 3.
     */
    public enum Screens {
        GENERAL,
        FEW_BASICS,
        WORK_EDUCATION,
        HASHTAGS
    }

    private MaterialDesignEditHashtags localEditHashtagsFragment = null;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.circular_pager_indicator)
    CircularPagerIndicator circularPagerIndicator;

    /**
     * FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK removes the current task's activities so registration
     * becomes the task root, and NEW_TASK also allows starting from a non-activity context. A
     * NullPointerException from startActivity is swallowed, so the method just returns.
     */
    public static void startRegistrationFlowActivity(Context aContext, boolean isCitySet, boolean
            isFbConnected, String fbDesignation) {
        Intent aIntent = new Intent(aContext, Registration.class);
        aIntent.putExtra("isCitySet", isCitySet);
        aIntent.putExtra("isFbConnected", isFbConnected);
        aIntent.putExtra("fbDesignation", fbDesignation);
        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            aContext.startActivity(aIntent);
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        aActivity = Registration.this;
        getIntent().getExtras();
        Bundle params = new Bundle();
        params.putString("fb_registration_method", "register_start");
        // Tracks the start of registration once per onCreate, tagged with method "register_start".
        TrackEventToFbAsyncTask.trackEvent(aActivity, "fb_mobile_complete_registration", params);
        setupAdapter();
    }

    /**
     * The activity is the page-change listener, so onPageSelected moves the indicator whenever a
     * page changes, including changes made by the navigate methods.
     */
    private void setupAdapter() {
        RegistrationAdapter adapter = new RegistrationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        onBackPressActionPerformed();
    }

    /**
     * On page 2 back goes to page 1; only on page 0 does it show the exit dialog instead of
     * leaving.
     */
    private void onBackPressActionPerformed() {
        int currentPosition = viewPager.getCurrentItem();
        if (currentPosition == 0) {
            showExitConfirmationDialog();
        } else {
            viewPager.setCurrentItem(currentPosition - 1);
        }

    }


    private void showExitConfirmationDialog() {
        DialogDescriptor dialogDescriptor = new DialogDescriptor.Builder()
                .setIsCancellable(true)
                .setMessage(getString(R.string
                        .sure_you_miss_out))
                .setPositiveBtnClickHandler(() -> {
                    // Calls the superclass back handling directly, bypassing this class's
                    // override, so confirming really leaves instead of reopening the dialog.
                    super.onBackPressed();
                })
                .setPositiveBtnText(getString(R.string.yes))
                .setNegativeBtnText(getString(R.string.no))
                .build();
        ConfirmationDialog.open(getSupportFragmentManager(), dialogDescriptor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the bus subscription limited to
        // the visible period; each register has one matching unregister.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the referral check on every resume, not just the first, with the registration-start
        // position.
        ReferralHandler.checkAndLoadUrl(this, ReferralHandler.ACTION_POSITION.on_registration_start);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        circularPagerIndicator.setCurrentItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * The state adapter may destroy and recreate off-screen fragments, so each page is built fresh
     * from its factory in getItem. The null default is never reached because getCount keeps
     * positions in 0 to 3.
     */
    public static class RegistrationAdapter extends FragmentStatePagerAdapter {
        public RegistrationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = OnBoardingFragment.newGeneralInfoFragmentInstance();
                    break;
                case 1:
                    fragment = OnBoardingFragment.newFewBasicsFragmentInstance();
                    break;
                case 2:
                    fragment = OnBoardingFragment.newWorkEducationFragmentInstance();
                    break;
                case 3:
                    fragment = OnBoardingFragment.newHashTagsFragmentInstance();
                    break;
                default:
                    fragment = null;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    public void navigateToFewBasics() {
        viewPager.setCurrentItem(1);
    }

    public void navigateToWorkEducation() {
        viewPager.setCurrentItem(2);
    }

    public void navigateToHashtags() {
        viewPager.setCurrentItem(3);
    }

    public void navigateToGeneralInfo() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Unauthenticated users go to the trust builder, the rest to their own profile; either way
     * this activity finishes so back does not return to registration.
     */
    public void onHashtagsFilledAndUserUpdated() {
        if (getApp().getAppState().getUser().isUserNotAuthenticated()) {
            TrustBuilderNative.startTrustBuilder(this, false, true);
        } else {
            ProfileNew.startProfileActivity(this, ConstantsUrls.get_my_profile_url(), false, true, true);
        }
        finish();
    }
}
