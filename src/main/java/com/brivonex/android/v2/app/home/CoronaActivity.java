/*
 * Shows a web page in a WebView under an action-bar title, both taken from intent extras.
 * startCoronaActivity packs the url and display text. With its reorder flag, an existing instance
 * is brought forward, and onNewIntent swaps in the new intent and title. onResume re-reads the url
 * on every resume and installs a client that shows a progress dialog on the first resource load
 * and hides it when the page commits or finishes. It then enables JavaScript and DOM storage and
 * loads Backend.rewrite of the url.
 */
package com.brivonex.android.v2.app.home;

import com.brivonex.android.io.http.Backend;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.CollectionUtil;

public class CoronaActivity extends BaseActivity {


	@BindView(R.id.webView) WebView webView;
	@BindView(com.karumi.dexter.R.id.action_bar_title)
	TextView title;
	@BindView(R.id.action_bar_back)
	ImageView actionBarBack;

	Unbinder unbinder;
	String url;
	/**
	 * Created lazily by the WebView client and dismissed in onDestroy if still showing.
	 */
	ProgressDialog progressDialog;


	public static void startCoronaActivity(Context aContext, String url, String displayText) {
		Intent intent = new Intent(aContext, CoronaActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("displayText", displayText);
		// REORDER_TO_FRONT reuses a running instance from the task instead of stacking a second
		// one, and that instance receives the intent through onNewIntent.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		aContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logr.d("CoronaActivity","onCreate");
		setContentView(R.layout.corona_activity);
		unbinder = ButterKnife.bind(this);
		// getExtras is assumed non-null, which holds when the activity is started through
		// startCoronaActivity.
		title.setText(getIntent().getExtras().getString("displayText"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes onResume, which follows, load the url of this intent rather than the first.
		setIntent(intent);
		title.setText(intent.getExtras().getString("displayText"));
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before destruction so its window is not left attached to a
		// finishing activity.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so the page is reloaded each time the activity comes back to the
		// foreground.
		url = getIntent().getExtras().getString("url");
		// An empty url skips loading entirely, but the back arrow below is still set up.
		if(!CollectionUtil.isEmptyValue(url)) {
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onLoadResource(WebView view, String url) {
					super.onLoadResource(view, url);
					Logr.d("CoronaActivity","onLoadResource: ");
					// Only created while the field is null, so there is at most one dialog per
					// activity instance; later page loads find it already set and show no new one.
					if(progressDialog == null) {
						progressDialog = new ProgressDialog(CoronaActivity.this);
						progressDialog.setMessage("Loading...");
						progressDialog.setCancelable(false);
						progressDialog.show();
					}
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					Logr.d("CoronaActivity","onPageFinished: ");
					if(progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onPageCommitVisible(WebView view, String url) {
					super.onPageCommitVisible(view, url);
					Logr.d("CoronaActivity","onPageCommitVisible: ");
					if(progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			});
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.loadUrl(Backend.rewrite(url));
		}
		actionBarBack.setVisibility(View.VISIBLE);
		actionBarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The action-bar arrow behaves exactly like the system back button.
				onBackPressed();
			}
		});
	}
}
