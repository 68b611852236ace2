/*
 * Runs a LinkedIn OAuth 2.0 authorization-code sign-in inside an in-app web view and passes the
 * resulting code to the app's server. importFromLinkedIn makes a random state token, builds the
 * authorization URL and opens it through a WebviewHandler. shouldOverrideUrlLoading watches each
 * navigation for the redirect URL, checks the state and queues an AuthTokenReturnTask. That task
 * hides the web view and then either posts the code to the server or reports cancel or failure to
 * the OnImportFromLinkedin listener, which receives every outcome. mWebviewHandler and mState are
 * shared across these steps, so importFromLinkedIn must run before any redirect is handled.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnImportFromLinkedin;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class ImportLinkedInAdapterOauth2 implements WebviewHandler.WebviewActionsListener {


    private static final String API_KEY = Constants.LINKEDIN_CONSUMER_KEY;

    private final Context aContext;
    private final OnImportFromLinkedin onImportFromLinkedin;
    private WebviewHandler mWebviewHandler;
    private final View mWebviewIncludeView;
    private String mState;

    public ImportLinkedInAdapterOauth2(Context context, OnImportFromLinkedin onImportFromLinkedin, View webviewIncludeView) {
        this.aContext = context;
        this.onImportFromLinkedin = onImportFromLinkedin;
        this.mWebviewIncludeView = webviewIncludeView;
    }

    /**
     * Creates a new handler on each call and replaces any earlier one, so isWebViewVisible and
     * hide act on the newest web view.
     */
    public void openLinkedInWebView(String loginUrl) {
        mWebviewHandler = new WebviewHandler(mWebviewIncludeView, this, true, true);
        TmLogger.i("LINKEDIN_OAuth2_SDK", "Loading Auth Url: " + loginUrl);
        mWebviewHandler.loadUrl(loginUrl);
    }

    /** The legacy trust builder's entry: LinkedIn's OAuth 2.0 sign-in page, answering to the redirect checked below. */
    public void importFromLinkedIn() {
        // A fresh random state for each attempt; the redirect must echo it back, which ties the
        // response to this request.
        mState = UUID.randomUUID().toString();
        openLinkedInWebView("https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=" + API_KEY
                + "&redirect_uri=" + Uri.encode("http://www.dating-app.example/") + "&state=" + Uri.encode(mState));
    }

    /**
     * Reports false before the first open, because the handler is only created in
     * openLinkedInWebView.
     */
    public boolean isWebViewVisible() {
        return mWebviewHandler != null && mWebviewHandler.isVisible();
    }

    public void hide() {
        if (mWebviewHandler != null) mWebviewHandler.hide();
    }

    /**
     * Posts the code as the form field auth_code. The reply is dispatched on its responseCode JSON
     * field, not on the HTTP status.
     */
    private void sendAuthCodeToServer(String authorizationToken) {

        CustomOkHttpResponseHandler mOkHttpResponseHandler = new CustomOkHttpResponseHandler(aContext) {

            @Override
            public void onRequestSuccess(JSONObject response) {

                // optInt yields 0 when the field is missing, so that reply falls to the default
                // branch and reports onFailure.
                int responseCode = response.optInt("responseCode");
                switch (responseCode) {
                    case 200:
                        String linkedin_connections = response.optString("connections");
                        String profile_pic = response.optString("profile_pic");
                        onImportFromLinkedin.onSuccessfullVerification("LINKEDIN_OAuth2_SDK", linkedin_connections, profile_pic);
                        break;
                    // A 403 goes to onLiFailure rather than onFailure. Both use the server's error
                    // text, or the fallback message when it has none.
                    case 403:
                        onImportFromLinkedin.onLiFailure("LINKEDIN_OAuth2_SDK", response.optString("error", "Unable to connect with LinkedIn"));
                        break;
                    default:
                        onImportFromLinkedin.onFailure("LINKEDIN_OAuth2_SDK", response.optString("error", "Unable to connect with LinkedIn"));
                        break;
                }

            }

            @Override
            public void onRequestFailure(Exception exception) {
                // Transport failures reach the listener with the exception itself.
                onImportFromLinkedin.onLiNetworkError("LINKEDIN_OAuth2_SDK", exception);
            }
        };

        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("auth_code", authorizationToken);

        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_linkedinOauthUrl(), postParams, mOkHttpResponseHandler);
    }

    @Override
    public void onWebViewCloseClicked() {
        onImportFromLinkedin.onCancel("LINKEDIN_OAuth2_SDK");
    }

    @Override
    public void webViewHiddenOnUrlLoad() {

    }


    /**
     * Returns true for every URL, so the WebView never navigates by itself; any URL other than the
     * redirect is loaded through the handler instead.
     */
    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Redirect back to the app's callback URL carries the OAuth result
        if (url.startsWith("http://www.dating-app.example")) {

            String message;
            String authorizationToken = null;

            Uri uri = Uri.parse(url);
            String state = uri.getQueryParameter("state");

            // A missing or mismatched state rejects the reply. The message is then replaced by the
            // provider's error and error_description, and either part prints as "null" when
            // absent. The task reports it as a failure because isCancel is false.
            if (state == null || !state.equals(mState)) {
                message = "State token doesn't match";
                Log.e("LINKEDIN_OAuth2_SDK", message);
                message = uri.getQueryParameter("error") + " : " + uri.getQueryParameter("error_description");
                Log.e("LINKEDIN_OAuth2_SDK", message);
                new AuthTokenReturnTask(null, message, false).execute();
                return true;
            } else {
                // With a matching state, a reply that carries no code is treated as the user
                // declining and is reported as a cancel.
                authorizationToken = uri.getQueryParameter("code");

                if (authorizationToken == null) {
                    message = "The user doesn't allow authorization.";
                    new AuthTokenReturnTask(null, message, true).execute();
                    return true;
                }
                message = "Authorization Successfull";
                // The success path falls through to the shared return below.
                new AuthTokenReturnTask(authorizationToken, message, false).execute();
            }


        } else {
            this.mWebviewHandler.loadUrl(url);
        }
        return true;
    }

    /**
     * doInBackground does nothing, so the task's effect is onPostExecute, which runs on the main
     * thread after the current WebView callback has returned.
     */
    private class AuthTokenReturnTask extends AsyncTask<Void, Void, Void> {

        private final String authorizationToken;
        private final String message;
        private final boolean isCancel;

        public AuthTokenReturnTask(String authorizationToken, String message, boolean isCancel) {
            this.authorizationToken = authorizationToken;
            this.message = message;
            this.isCancel = isCancel;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The web view is hidden before any outcome is reported.
            mWebviewHandler.hide();
            if (Utility.isSet(message)) {
                TmLogger.d("LINKEDIN_OAuth2_SDK", message);
            }
            // Checks run in this order: a code wins, then cancel, then a message as failure. For
            // example, a declined sign-in has no code and isCancel true, so it reaches onCancel.
            if (Utility.isSet(authorizationToken)) {
                onImportFromLinkedin.onProgress("LINKEDIN_OAuth2_SDK");
                sendAuthCodeToServer(authorizationToken);
            } else if (isCancel) {
                onImportFromLinkedin.onCancel("LINKEDIN_OAuth2_SDK");
            } else if (Utility.isSet(message)) {
                onImportFromLinkedin.onFailure("LINKEDIN_OAuth2_SDK", message);
            } else {
                onImportFromLinkedin.onFailure("LINKEDIN_OAuth2_SDK", "Could not getBool authorizationToken");
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
}
