/*
 * Renders the referral and reward screen as the passive half of a presenter pair. onCreateView
 * binds the layout's views, then creates an EarnRewardPresenter that immediately fetches referral
 * data and pushes it back through the EarnRewardView methods. Every bound click goes to
 * onViewClicked, which hands it to the presenter to decide. The presenter then calls back into the
 * share, copy and link methods, which build Android intents or use the clipboard. The view fields
 * are usable only between binding in onCreateView and unbind in onDestroyView.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.HowItWork;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;

public class EarnRewardFragment extends Fragment implements EarnRewardView {

	@BindView(R.id.earn_reward_layout)
	RelativeLayout earnRewardLayout;
	@BindView(R.id.earn_layout)
	LinearLayout earnLayout;
	@BindView(R.id.your_earnings)
	TextView yourEarnings;
	@BindView(R.id.you_can_earn)
	TextView youCanEarn;
	@BindView(R.id.earn_reward_banner)
	ImageView earnRewardBanner;
	@BindView(R.id.whatsApp_layout)
	LinearLayout whatsAppLayout;
	@BindView(R.id.more_option_layout)
	LinearLayout moreOptionLayout;
	@BindView(R.id.share_layout)
	LinearLayout shareLayout;
	@BindView(R.id.or)
	TextView or;
	@BindView(R.id.referral_layout)
	LinearLayout referralLayout;
	@BindView(R.id.referral)
	TextView referral;
	@BindView(R.id.copy_referral)
	ImageView copyReferral;
	@BindView(R.id.how_it_works)
	TextView howItWorks;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.tnc)
	TextView tnc;
	@BindView(R.id.check_earnings)
	TextView checkEarnings;
	@BindView(R.id.redeem)
	TextView redeem;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	/**
	 * Returned by ButterKnife.bind. Calling unbind nulls every bound view field and removes the
	 * click listeners.
	 */
	Unbinder unbinder;
	private EarnRewardPresenter earnRewardPresenter;

	public static EarnRewardFragment newInstance() {
		return new EarnRewardFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logr.d("EarnRewardFragment", "onCreateView: ");
		View view = inflater.inflate(R.layout.earn_rewards_fragment, container, false);
		// Views must be bound before the presenter is built, because its constructor calls
		// showLoading at once. The cast assumes the host context is an AppCompatActivity and
		// throws ClassCastException otherwise.
		unbinder = ButterKnife.bind(this, view);
		earnRewardPresenter = new EarnRewardPresenter(this, (AppCompatActivity) getContext());
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
		// Called on both the success and error paths, so the content layout is revealed even when
		// loading failed.
		earnRewardLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showError(String error) {
		ToastUtil.error(getContext(), error);
	}

	@Override
	public boolean isActive() {
		// The presenter checks this before touching any view, so a response arriving after the
		// fragment is detached is dropped.
		return isAdded();
	}

	@Override
	public void showYourEarning(String text, String currency, int amount) {
		// The text goes on one line and the currency and amount are joined on the next: ("You have
		// won", "$", 50) gives "You have won\n$50".
		yourEarnings.setText(text+"\n"+currency + amount);
	}

	@Override
	public void showYourCanEarn(String text, String currency, int amount) {
		youCanEarn.setText(text + "\n"+currency + amount);
	}

	@Override
	public void showBanner(String url) {
		// Picasso loads the image asynchronously and sets it on the banner when it is ready.
		Picasso.get()
				.load(url)
				.into(earnRewardBanner);
	}

	@Override
	public void showReferralCode(String referralCode) {
		referral.setText(referralCode);
	}

	@Override
	public void showDescription(String description) {

	}

	@Override
	public void showHowItWorksContent(ArrayList<HowItWork> howItWorks) {
		// A fresh adapter and a vertical layout manager are installed on every call, replacing any
		// earlier list.
		HowItWorksAdapter adapter = new HowItWorksAdapter(getActivity(),howItWorks);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void shareWithWhatsApp(String shareMsg, String shareImage) {
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
		sendIntent.setType("text/plain");
		// The send intent is limited to that one package. If startActivity throws
		// ActivityNotFoundException, an error toast is shown and a plain-text chooser with no
		// package limit opens instead.
		sendIntent.setPackage("com.whatsapp");

		try {
			startActivity(Intent.createChooser(sendIntent, null));
		} catch (ActivityNotFoundException ex) {
			ToastUtil.error(getContext(), "WhatsApp is not installed.");
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_TEXT, shareMsg);
			share.setType("text/plain");
			startActivity(Intent.createChooser(share, null));
		}
	}

	@Override
	public void shareWithOthers(String shareMsg, String shareImage) {
		// The same plain-text ACTION_SEND as the fallback above, with no package limit, so the
		// chooser offers every app that accepts text/plain.
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
		startActivity(Intent.createChooser(sharingIntent, null));

	}

	@Override
	public void copyReferralCode() {
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
		// Copies the code exactly as the referral view shows it, trimmed. Before data arrives,
		// that is whatever text the layout holds.
		ClipData clip = ClipData.newPlainText("label", referral.getText().toString().trim());
		clipboard.setPrimaryClip(clip);
		ToastUtil.message(getContext(), "Copied successfully");
	}

	@Override
	public void showCheckYourEarnings(boolean flag) {
		if (flag)
			checkEarnings.setVisibility(View.VISIBLE);
		else
			checkEarnings.setVisibility(View.GONE);
	}

	@Override
	public void openTncUrl(String tnc) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The string from the presenter is parsed as a URI and opened by whatever app handles
		// ACTION_VIEW for it.
		i.setData(Uri.parse(tnc));
		startActivity(i);
	}

	@OnClick({R.id.check_earnings, R.id.more_option_layout, R.id.redeem, R.id.referral_layout, R.id.tnc, R.id.whatsApp_layout, R.id.you_can_earn, R.id.your_earnings})
	public void onViewClicked(View view) {
		earnRewardPresenter.onClick(view);
	}
}
