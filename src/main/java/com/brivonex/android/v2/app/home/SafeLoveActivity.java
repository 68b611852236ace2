/*
 * Shows a web page in a WebView, with a fixed title from string resources. startSafeLoveActivity
 * passes only the url. onStart reloads the page on every start through Backend.rewrite with
 * JavaScript enabled, and a WebView client shows a progress dialog on the first resource load and
 * hides it once the page commits or finishes. onResume only wires the back arrow. There is no
 * onNewIntent override, so getIntent keeps returning the intent the activity was created with.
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

public class SafeLoveActivity extends BaseActivity {


	@BindView(R.id.webView) WebView webView;
	@BindView(com.karumi.dexter.R.id.action_bar_title)
	TextView title;
	@BindView(R.id.action_bar_back)
	ImageView actionBarBack;

	Unbinder unbinder;
	/**
	 * Created lazily by the WebView client and dismissed in onDestroy if still showing.
	 */
	ProgressDialog progressDialog;


	public static void startSafeLoveActivity(Context aContext, String url) {
		Intent intent = new Intent(aContext, SafeLoveActivity.class);
		intent.putExtra("url", url);
		// REORDER_TO_FRONT brings a running instance forward instead of starting another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		aContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logr.d("SafeLoveActivity","onCreate");
		setContentView(R.layout.safe_love_activity);
		unbinder = ButterKnife.bind(this);
		// The title comes from resources, not from the intent.
		title.setText(getResources().getString(R.string.safe_love));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// getExtras is assumed non-null, which holds when started through startSafeLoveActivity;
		// an empty url leaves the WebView untouched.
		if(!CollectionUtil.isEmptyValue(getIntent().getExtras().getString("url"))) {
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onLoadResource(WebView view, String url) {
					super.onLoadResource(view, url);
					Logr.d("SafeLoveActivity","onLoadResource: ");
					// Only created while the field is null, so at most one dialog is shown per
					// activity instance.
					if(progressDialog == null) {
						progressDialog = new ProgressDialog(SafeLoveActivity.this);
						progressDialog.setMessage("Loading...");
						progressDialog.setCancelable(false);
						progressDialog.show();
					}
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					Logr.d("SafeLoveActivity","onPageFinished: ");
					if(progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				// Either this or onPageFinished hides the dialog, and the isShowing check keeps
				// the second call harmless.
				@Override
				public void onPageCommitVisible(WebView view, String url) {
					super.onPageCommitVisible(view, url);
					Logr.d("SafeLoveActivity","onPageCommitVisible: ");
					if(progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			});
			// Unlike the other web screen, DOM storage is not enabled here.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(Backend.rewrite(getIntent().getExtras().getString("url")));
		}

	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so the dialog's window is not left behind.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rewired on every resume; setting the listener again simply replaces the previous one.
		actionBarBack.setVisibility(View.VISIBLE);
		actionBarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

}
