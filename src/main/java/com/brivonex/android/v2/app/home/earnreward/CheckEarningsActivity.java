/*
 * Shows an earnings page supplied by the server. On creation it binds its views and asynchronously
 * fetches an EarningsModel, then sets the action bar title and renders the model's HTML in a
 * WebView. A WebViewClient shows a blocking progress dialog when the page starts pulling resources
 * and dismisses it once the page finishes or first becomes visible. onDestroy dismisses any open
 * dialog before clearing the bindings.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.EarningsModel;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

public class CheckEarningsActivity extends BaseActivity {

	private static final String TAG = "SafeLoveActivity";
	@BindView(R.id.action_bar_title)
	TextView title;
	@BindView(R.id.action_bar_back)
	ImageView actionBarBack;
	@BindView(R.id.webView)
	WebView webView;
	/**
	 * Created lazily by the first onLoadResource callback and never reset to null, so at most one
	 * dialog is built per activity.
	 */
	ProgressDialog progressDialog;
	Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logr.d(TAG, "onCreate");
		setContentView(R.layout.check_earning_activity);
		unbinder = ButterKnife.bind(this);
		loadWebView();
	}

	private void loadWebView() {
		EarningsModel.asModel(new ModelListener<EarningsModel>() {
			@Override
			public void onResponse(EarningsModel earningsModel) {
				// title becomes null once the bindings are cleared in onDestroy, so this check
				// also drops a response that arrives after the activity is gone. A null model is
				// ignored and the title stays unset.
				if (earningsModel != null && title != null) {
					Logr.d(TAG, "onResponse: " + earningsModel.toJson());
					title.setText(earningsModel.title);
					if (!CollectionUtil.isEmptyValue(earningsModel.html)) {
						webView.setWebViewClient(new WebViewClient() {
							@Override
							public void onLoadResource(WebView view, String url) {
								super.onLoadResource(view, url);
								Logr.d(TAG, "onLoadResource: ");
								// onLoadResource fires for every resource the page loads, so only
								// the first one creates and shows the non-cancelable dialog.
								if (progressDialog == null) {
									progressDialog = new ProgressDialog(CheckEarningsActivity.this);
									progressDialog.setMessage("Loading...");
									progressDialog.setCancelable(false);
									progressDialog.show();
								}
							}

							@Override
							public void onPageFinished(WebView view, String url) {
								super.onPageFinished(view, url);
								Logr.d(TAG, "onPageFinished: ");
								// Both onPageFinished and onPageCommitVisible dismiss the dialog,
								// and the isShowing check makes whichever runs second a no-op.
								if (progressDialog != null && progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}

							@Override
							public void onPageCommitVisible(WebView view, String url) {
								super.onPageCommitVisible(view, url);
								Logr.d(TAG, "onPageCommitVisible: ");
								if (progressDialog != null && progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}
						});
						// JavaScript is switched on before the HTML string is loaded, so scripts
						// in it run on this first load.
						webView.getSettings().setJavaScriptEnabled(true);
						webView.loadDataWithBaseURL("", earningsModel.html, "text/html", "UTF-8", "");
					}
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				Logr.d(TAG, "onErrorResponse: " + ErrorHelper.getMsg(error));
				ToastUtil.error(CheckEarningsActivity.this, ErrorHelper.getMsg(error));
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logr.d(TAG, "onDestroy: ");
		// Dismissing here keeps a dialog that is still up at teardown from outliving the activity
		// window. Unbinding comes after it and clears the bound view fields.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		unbinder.unbind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logr.d(TAG, "onResume: ");
		// Runs on every resume, so the back arrow is shown and its listener replaced each time the
		// activity returns to the foreground.
		actionBarBack.setVisibility(View.VISIBLE);
		actionBarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
