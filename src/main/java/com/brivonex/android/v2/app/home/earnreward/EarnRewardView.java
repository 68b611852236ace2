/*
 * Lists the display and action calls that the presenter makes on its screen. EarnRewardFragment
 * implements it.
 */
package com.brivonex.android.v2.app.home.earnreward;

import com.brivonex.android.io.model.HowItWork;

import java.util.ArrayList;

public interface EarnRewardView {

	void showLoading();

	void hideLoading();

	void showError(String error);

	/**
	 * Both fetch callbacks check this before touching the UI. False means view calls would hit a
	 * detached screen.
	 */
	boolean isActive();

	void showYourEarning(String text, String currency, int amount);

	void showYourCanEarn(String text, String currency, int amount);

	void showBanner(String url);

	void showReferralCode(String referralCode);

	void showDescription(String description);

	void showHowItWorksContent(ArrayList<HowItWork> howItWorks);

	void shareWithWhatsApp(String shareMsg, String shareImage);

	void shareWithOthers(String shareMsg, String shareImage);

	void copyReferralCode();

	void showCheckYourEarnings(boolean flag);

	void openTncUrl(String tnc);
}
