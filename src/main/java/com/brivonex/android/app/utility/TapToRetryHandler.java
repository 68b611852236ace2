/*
 * Drives one loader/retry area inside a given view: a container that shows either a progress panel
 * with a caption or a tap-to-retry panel. Callers call showLoader or showLoaderWithCustomText
 * while work runs, onNetWorkFailed to switch to the retry panel with an alert and error title, and
 * onSuccessFull to hide the whole area. Tapping the retry panel with a network available switches
 * back to the loader and asks the listener to reInitialize; without a network it only shows a
 * message.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.TapToRetryListener;

public class TapToRetryHandler implements View.OnClickListener {

	private final Activity aActivity;

	private final RelativeLayout retry_lay;

	private final RelativeLayout progress_bar_layout_id;

	private final RelativeLayout custom_prog_bar_id;

	private final TextView saving_text;

	private final View.OnClickListener onTapToRetryClickListener;

	private TapToRetryListener aTabToRetryListener;

	private String savingText;

	/**
	 * The loader is shown at once when shouldShowLoader is true; the Boolean is unboxed, so it
	 * must not be null.
	 */
	public TapToRetryHandler(final Activity aActivity, final View view, final TapToRetryListener aTabToRetryListener,
			final String savingText, final Boolean shouldShowLoader) {
		this.aTabToRetryListener = null;
		this.savingText = null;
		this.aActivity = aActivity;
		this.aTabToRetryListener = aTabToRetryListener;
		// A caption counts only when Utility.isSet accepts it; otherwise savingText stays null and
		// loaders fall back to the loading_profile string.
		if (Utility.isSet(savingText)) {
			this.savingText = savingText;
		}
		this.custom_prog_bar_id = (RelativeLayout) view.findViewById(R.id.custom_prog_bar_id);
		this.progress_bar_layout_id = (RelativeLayout) view.findViewById(R.id.progress_bar_layout_id);
		this.progress_bar_layout_id.setOnClickListener(this);
		this.saving_text = (TextView) view.findViewById(R.id.saving_text);
		this.retry_lay = (RelativeLayout) view.findViewById(R.id.retry_lay);
		this.onTapToRetryClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onTabToRetryClicked(v);
			}

		};
		this.retry_lay.setOnClickListener(onTapToRetryClickListener);
		if (shouldShowLoader) {
			showLoader();
		}
	}

	public TapToRetryHandler(final Activity aActivity, final View view, final TapToRetryListener aTabToRetryListener,
			final String savingText) {
		// Defaults to showing the loader immediately.
		this(aActivity, view, aTabToRetryListener, savingText, true);
	}

	public void showLoader() {
		custom_prog_bar_id.setVisibility(View.VISIBLE);
		if (Utility.isSet(savingText)) {
			saving_text.setText(savingText);
		} else {
			saving_text.setText(R.string.loading_profile);
		}
		retry_lay.setVisibility(View.GONE);
		progress_bar_layout_id.setVisibility(View.VISIBLE);
	}

	/**
	 * Uses the given text for this call only and leaves the stored caption unchanged for later
	 * showLoader calls.
	 */
	public void showLoaderWithCustomText(final String customText) {
		custom_prog_bar_id.setVisibility(View.VISIBLE);
		if (Utility.isSet(customText)) {
			saving_text.setText(customText);
		} else {
			saving_text.setText(R.string.loading_profile);
		}
		retry_lay.setVisibility(View.GONE);
		progress_bar_layout_id.setVisibility(View.VISIBLE);
	}

	public void onNetWorkFailed(Exception ex) {
		custom_prog_bar_id.setVisibility(View.VISIBLE);
		retry_lay.setVisibility(View.VISIBLE);
		progress_bar_layout_id.setVisibility(View.GONE);
		AlertsHandler.showNetworkError(aActivity, ex);
		TextView called_from_exception_title = retry_lay.findViewById(R.id.called_from_exception_title);
		// The retry title text is chosen from the exception through
		// Utility.getNetworkErrorStringResid.
		called_from_exception_title.setText(Utility.getNetworkErrorStringResid(aActivity, ex));
	}

	@Override
	public void onClick(final View v) {
	}

	public void onSuccessFull() {
		custom_prog_bar_id.setVisibility(View.GONE);
	}

	/**
	 * Acts only on taps on the retry panel; with no network the retry panel stays visible and the
	 * listener is not called.
	 */
	private void onTabToRetryClicked(final View v) {
		if (v.getId() == R.id.retry_lay) {
			if (onTapToRetryClickListener != null) {
				if (Utility.isNetworkAvailable(aActivity)) {
					showLoader();
					retry_lay.setVisibility(View.GONE);
					progress_bar_layout_id.setVisibility(View.VISIBLE);
					aTabToRetryListener.reInitialize();
				} else {
					AlertsHandler.showMessage(aActivity, R.string.network_error);
				}
			}
		}
	}
}
