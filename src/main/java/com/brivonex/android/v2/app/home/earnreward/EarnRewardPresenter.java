/*
 * Drives the referral screen. Construction immediately shows loading and requests ReferralData
 * asynchronously, and a usable response is cached and spread across the EarnRewardView display
 * methods. Clicks forwarded by the fragment are routed by view id to navigation, sharing, copying
 * or the terms link, and each logs an analytics event. Sharing and the terms link depend on the
 * cached data and do nothing before it arrives.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.ReferralData;

public class EarnRewardPresenter {

	private AppCompatActivity mActivity;
	private EarnRewardView view;
	/**
	 * Null until a non-null response arrives. onClick reads the share text and the terms URL from
	 * it.
	 */
	private ReferralData referral;

	public EarnRewardPresenter(EarnRewardFragment fragment, AppCompatActivity activity) {
		view = fragment;
		mActivity = activity;
		// The fetch starts in the constructor, so the fragment's views must already be bound when
		// this object is created.
		onStart();
	}

	private void onStart() {
		view.showLoading();
		ReferralData.asModel(new ModelListener<ReferralData>() {
			@Override
			public void onResponse(ReferralData referralData) {
				// Callbacks can arrive after the screen is gone, so they touch the view only while
				// the activity lives and the fragment is still added. A null payload hides the
				// spinner but fills nothing.
				if (!mActivity.isDestroyed() && view.isActive()) {
					view.hideLoading();
					if (referralData != null) {
						Logr.d("EarnRewardPresenterImpl", "onResponse: " + referralData.toJson());
						referral = referralData;
						setData(referralData);
					}
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				if (!mActivity.isDestroyed() && view.isActive()) {
					Logr.d("EarnRewardPresenterImpl", "onErrorResponse: " + ErrorHelper.getMsg(error));
					view.hideLoading();
					view.showError(ErrorHelper.getMsg(error));
				}
			}
		});

	}

	private void setData(ReferralData referralData) {
		view.showYourEarning(referralData.youHaveWon.text, referralData.currency, referralData.youHaveWon.amount);
		view.showYourCanEarn(referralData.youCanWin.text, referralData.currency, referralData.youCanWin.amount);
		view.showBanner(referralData.image);
		view.showReferralCode(referralData.referralCode);
		view.showDescription(referralData.description);
		view.showHowItWorksContent(referralData.howItWorks);
		view.showCheckYourEarnings(referralData.displayEarnings);
	}

	/**
	 * The parameter view shadows the EarnRewardView field, hence this.view for the screen calls
	 * below.
	 */
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.check_earnings:
				Analytics.track("referral_check_earnings_clicked");
				intent = new Intent(mActivity, CheckEarningsActivity.class);
				mActivity.startActivity(intent);
				break;

			case R.id.more_option_layout:
				if (this.referral != null) {
					this.view.shareWithOthers(referral.shareMsg, referral.shareImage);
					Analytics.referralShareEvent("more_option");
				}
				break;

			case R.id.redeem:
				intent = new Intent(mActivity, YourEarningActivity.class);
				mActivity.startActivity(intent);
				Analytics.track("referral_your_earnings_clicked");
				break;

			case R.id.referral_layout:
				// Needs no cached data, because the fragment copies the referral text from its own
				// view.
				this.view.copyReferralCode();
				Analytics.track("referral_code_copied");
				break;

			case R.id.tnc:
				if (this.referral != null) {
					this.view.openTncUrl(referral.tnc);
					Analytics.track("referral_t&c_clicked");
				}
				break;

			case R.id.whatsApp_layout:
				if (this.referral != null) {
					this.view.shareWithWhatsApp(referral.shareMsg, referral.shareImage);
					Analytics.referralShareEvent("whatsapp");
				}
				break;

			// you_can_earn, your_earnings and redeem all open YourEarningActivity and log the same
			// event.
			case R.id.you_can_earn:
				intent = new Intent(mActivity, YourEarningActivity.class);
				mActivity.startActivity(intent);
				Analytics.track("referral_your_earnings_clicked");
				break;

			case R.id.your_earnings:
				intent = new Intent(mActivity, YourEarningActivity.class);
				mActivity.startActivity(intent);
				Analytics.track("referral_your_earnings_clicked");
				break;

		}

	}
}
