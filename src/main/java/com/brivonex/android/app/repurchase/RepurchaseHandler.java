/*
 * Decides whether a post-subscription repurchase nudge should be shown and, if so, adds the
 * matching fragment to the activity. isRepurchaseAvailable reads the stored PostSubscriptionNudge
 * and returns it only when its select or spark flag is set. showRepurchaseAtMatchesEnd then picks
 * one fragment type and packs the nudge values into arguments keyed by SelectRepurchaseFragment's
 * constants. It adds the fragment into the container with id
 * select_repurchase_fragment_top_layout.
 */
package com.brivonex.android.app.repurchase;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.PostSubscriptionNudge;

public class RepurchaseHandler {

    /**
     * Returns null both when no nudge is stored and when neither flag is set, so a non-null result
     * always has at least one flag true.
     */
    public static PostSubscriptionNudge isRepurchaseAvailable(AppCompatActivity activity) {
        PostSubscriptionNudge postSubscriptionNudge = PostSubscriptionNudge.getPostSubscriptionNudge(activity);
        if (postSubscriptionNudge == null) {
            return null;
        }

        if (postSubscriptionNudge.selectNudge || postSubscriptionNudge.sparkNudge) {
            return postSubscriptionNudge;
        }

        return null;
    }

    public static void showRepurchaseAtMatchesEnd(AppCompatActivity appCompatActivity, PostSubscriptionNudge postSubscriptionNudge) {

        if (postSubscriptionNudge == null) {
            return;
        }

        // Select takes precedence: when both flags are set, only the select fragment is shown.
        if (postSubscriptionNudge.selectNudge) {
            RepurchaseHandler.showSelectRepurchaseAtMatchesEnd(appCompatActivity, postSubscriptionNudge.selectMatchFactor,
                    postSubscriptionNudge.isAlreadyActive, postSubscriptionNudge.diffTime, postSubscriptionNudge.discountRate);
        } else if (postSubscriptionNudge.sparkNudge) {
            RepurchaseHandler.showSparkRepurchaseAtMatchesEnd(appCompatActivity, postSubscriptionNudge.sparkAcceptance,
                    postSubscriptionNudge.likeAcceptance, postSubscriptionNudge.isAlreadyActive, postSubscriptionNudge.diffTime,
                    postSubscriptionNudge.discountRate);
        }
    }

    /**
     * Both show methods use the argument keys defined in SelectRepurchaseFragment, because
     * SparkRepurchaseFragment reads its arguments through those same constants.
     */
    private static void showSelectRepurchaseAtMatchesEnd(AppCompatActivity appCompatActivity, String selectMatchFactor,
                                                         boolean isAlreadyActive, long diffTime, String discountRate) {
        Bundle bundle = new Bundle();
        bundle.putString(SelectRepurchaseFragment.SELECT_MATCH_FACTOR, selectMatchFactor);
        bundle.putLong(SelectRepurchaseFragment.DIFF_TIME, diffTime);
        bundle.putString(SelectRepurchaseFragment.DISCOUNT_RATE, discountRate);
        bundle.putBoolean(SelectRepurchaseFragment.IS_ALREADY_ACTIVE, isAlreadyActive);
        Fragment fragment = new SelectRepurchaseFragment();
        fragment.setArguments(bundle);
        final FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the add go ahead even after the activity state is saved.
        // Any exception from the transaction is swallowed, so a failed add simply shows nothing.
        try {
            fragmentManager.beginTransaction().add(R.id.select_repurchase_fragment_top_layout, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the select variant but carries spark and like acceptance instead of the match
     * factor, and adds a SparkRepurchaseFragment.
     */
    private static void showSparkRepurchaseAtMatchesEnd(AppCompatActivity appCompatActivity, String sparkAcceptance,
                                                        String likeAcceptance, boolean isAlreadyActive, long diffTime, String discountRate) {
        Bundle bundle = new Bundle();
        bundle.putString(SelectRepurchaseFragment.SPARK_ACCEPTANCE, sparkAcceptance);
        bundle.putString(SelectRepurchaseFragment.LIKE_ACCEPTANCE, likeAcceptance);
        bundle.putString(SelectRepurchaseFragment.DISCOUNT_RATE, discountRate);
        bundle.putLong(SelectRepurchaseFragment.DIFF_TIME, diffTime);
        bundle.putBoolean(SelectRepurchaseFragment.IS_ALREADY_ACTIVE, isAlreadyActive);
        Fragment fragment = new SparkRepurchaseFragment();
        fragment.setArguments(bundle);
        final FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        try {
            fragmentManager.beginTransaction().add(R.id.select_repurchase_fragment_top_layout, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
