/*
 * Hosts a full-screen bottom dialog that runs an authorisation flow and reports the outcome to the
 * hosting activity, which must implement CREDAccessCallback or onAttach throws. newInstance stores
 * the configuration as fragment arguments, which the properties read lazily. In onViewCreated, if
 * an activity resolves the credaccess deeplink, the flow is handed to it through
 * startActivityForResult and the answer returns in onActivityResult. Otherwise a WebView loads a
 * page that calls authCallback or authFailureCallback on the mobileClient bridge. Every path ends
 * in respondWithSuccess, respondWithFailure or postError, which move to the UI thread and call the
 * callback; postError leaves dismissal to its caller.
 */
package club.brarovex.access.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment

import club.brarovex.access.CREDAccessCallback
import club.brarovex.access.CREDAccessError
import club.brarovex.access.CREDAccessResponse
import club.brarovex.access.R

/**
 * - to initialize the container to encapsulate the WebView.
 *
 * @see [DialogFragment] for more info
 */
internal class AccessDialogFragment : DialogFragment() {

    /**
     * WebView to initialize the access flow.
     */
    private var webview: WebView? = null

    /**
     * A JavaScript to Java bridge to authenticate the access flow.
     */
    private val javascriptInterface by lazy { MyJavascriptInterface() }

    /**
     * public key to authenticate the access flow.
     */
    private val publicKey: String? by lazy {
        // Null when the fragment has no arguments or the key is missing.
        arguments?.getString("client_id")
    }

    /**
     * The request ID for the access flow.
     */
    private val requestId: String? by lazy {
        arguments?.getString("request_id")
    }

    /**
     * Null only when arguments is null, because Bundle.getBoolean yields false for a missing key;
     * each reader falls back to false with ?:.
     */
    private val webhookEnabled: Boolean? by lazy {
        arguments?.getBoolean("webhook_enabled")
    }

    /**
     * session ID for the current access flow.
     */
    private val sessionId: String? by lazy {
        // May be null, but postError, respondWithSuccess and respondWithFailure assert it non-null
        // with !! when they build their result objects.
        arguments?.getString("session_id")
    }

    /**
     * Callback to notify caller about the access flow status.
     */
    private var mCREDAccessCallback: CREDAccessCallback? = null

    /**
     * The callback comes from the context the fragment attaches to, so attaching to any context
     * that does not implement CREDAccessCallback throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is CREDAccessCallback -> {
                DebugLog.d("container attached successfully")
                mCREDAccessCallback = context
            }
            else -> {
                DebugLog.e("CredAccessCallback not implemented properly")
                throw Exception("Please implement CredAccessCallback in Activity")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        DebugLog.d("container detached successfully")
        // Cleared so that results arriving after detach are dropped by the ?. calls in the respond
        // methods.
        mCREDAccessCallback = null
    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom edge and makes it fill the screen in both directions, each
        // time the fragment starts.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the theme set here to its Dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_access, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.d("container view visible")

        // Copied into locals so the smart cast after isNullOrEmpty applies, since lazy delegated
        // properties cannot be smart-cast.
        val publicKey = publicKey
        val requestId = requestId
        // Both values must be non-empty; otherwise ERROR_CONFIG_CLIENT_ID_NULL goes to the
        // callback and the method returns without dismissing or starting either path.
        if (publicKey.isNullOrEmpty() || requestId.isNullOrEmpty()) {
            postError("ERROR_CONFIG_CLIENT_ID_NULL")
            DebugLog.d("ERROR_CONFIG_CLIENT_ID_NULL")
            return
        }

        // A null webhook flag becomes false, so the deeplink then carries webhook_enabled=false.
        val intent = generateIntent(clientId = this.publicKey!!, webhookEnabled = this.webhookEnabled ?: false)
        // The app path is taken only when the package manager resolves an activity for this
        // deeplink intent.
        if (requireContext().isCREDAppPresent(intent)) {
            DebugLog.d("init dialog")
            view.findViewById<View>(R.id.webview)!!.visibility = View.GONE
            // Request code 7007 must match the check in onActivityResult, and webview stays null
            // on this path, which onBackPressed relies on.
            startActivityForResult(intent, 7007)
        } else {
            DebugLog.d("init webView")
            // Uri.Builder encodes each query value, unlike the String.format deeplink in
            // generateIntent.
            val webUrl =
                Uri.Builder()
                    .scheme("https")
                    .authority("experience.portal.example")
                    .appendPath("access")
                    .appendPath("link")
                    .appendPath("start")
                    .appendQueryParameter("source", "native")
                    .appendQueryParameter("public_key", publicKey)
                    .appendQueryParameter("request_id", requestId)
                    .appendQueryParameter("webhook_enabled", (webhookEnabled ?: false).toString())
                    .appendQueryParameter("session_id", sessionId)
                    .appendQueryParameter("client_platform", "android")
                    .build()
                    .toString()

            DebugLog.d("web url configs:\naccessKey: $publicKey\nrequestId: $requestId\nwebhookEnabled: $webhookEnabled\nsource: native\nsessionId: $sessionId")

            webview = view.findViewById(R.id.webview)
            webview?.visibility = View.VISIBLE
            val webSettings: WebSettings? = webview?.settings
            // JavaScript must be on for the page to reach the mobileClient bridge added below.
            webSettings?.javaScriptEnabled = true

            // Each error override only logs after the default handling and none reports to the
            // callback, so a failed load leaves the dialog open until Back or a bridge call.
            webview?.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    DebugLog.d("ERROR_HTTP_$errorCode")
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                    DebugLog.d("ERROR_HTTP_SSL")
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    DebugLog.d("ERROR_HTTP_${error?.errorCode}")
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    DebugLog.d("ERROR_HTTP_${errorResponse?.statusCode}")
                }

                // Returning false in both overloads lets the WebView itself load each URL the page
                // navigates to, rather than handing it elsewhere.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            }

            // Registered before loadUrl so the first page load can already call authCallback and
            // authFailureCallback under the name mobileClient.
            webview?.addJavascriptInterface(javascriptInterface, "mobileClient")
            webview?.setBackgroundColor(Color.WHITE)
            webview?.loadUrl(webUrl)
        }
    }

    /**
     * Back steps through WebView history first; with no history, or on the app path where webview
     * stays null, it reports ERROR_ABORT and closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Example: after one in-page navigation, the first Back returns to the start page,
                // and the second reports ERROR_ABORT and dismisses.
                if (webview != null && webview!!.canGoBack()) {
                    webview?.goBack()
                } else {
                    postError(null)
                    dismiss()
                }
            }
        }
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored.
        if (requestCode == 7007) {
            DebugLog.d("received response from app, data: ${data?.extras}")
            val code = data?.extras?.getString("code")
            // Success needs both RESULT_OK and a non-null code extra; RESULT_OK without code, or
            // any other result, goes to the error branch, where a missing error_code becomes
            // ERROR_ABORT in postError.
            if (resultCode == Activity.RESULT_OK && code != null) {
                respondWithSuccess(code)
            } else {
                val errorCode = data?.extras?.getString("error_code")
                postError(errorCode)
                dismiss()
            }
        }
    }

    @Keep
    inner class MyJavascriptInterface {
        /**
         * WebView calls bridge methods on a background thread, which is why the respond methods
         * move to the UI thread.
         */
        @JavascriptInterface
        fun authCallback(code: String) {
            DebugLog.d("received response from webView, code: $code")
            respondWithSuccess(code)
        }

        @JavascriptInterface
        fun authFailureCallback(errorString: String) {
            DebugLog.d("received error from webView: $errorString")
            respondWithFailure(errorString)
        }
    }

    /**
     * postError reports the error, or ERROR_ABORT when it is null, to onAuthFailure of the callback
     * @param error
     */
    private fun postError(error: String?) {
        // requireActivity throws if the fragment is no longer attached at this point.
        requireActivity().runOnUiThread {
            // A null error maps to ERROR_ABORT, as with Back presses or an app result that lacks
            // error_code.
            val credAccessError = CREDAccessError(error ?: "ERROR_ABORT", sessionId!!)
            DebugLog.d("responding with error, credAccessError: $credAccessError")
            mCREDAccessCallback?.onAuthFailure(credAccessError)
        }
    }

    /**
     * respondWithSuccess called onAuthSuccess for callback
     * [CREDAccessResponse] Object
     * @param code
     */
    private fun respondWithSuccess(code: String) {
        requireActivity().runOnUiThread {
            // The dialog is dismissed in the same UI-thread block, right after the callback runs.
            val successResponse = CREDAccessResponse(code, requestId!!, sessionId!!)
            DebugLog.d("responding with success, successResponse: $successResponse")
            mCREDAccessCallback?.onAuthSuccess(successResponse)
            dismiss()
        }
    }

    /**
     * respondWithFailure called onAuthFailure for callback
     * [CREDAccessError] Object
     * @param errorString
     */
    private fun respondWithFailure(errorString: String) {
        requireActivity().runOnUiThread {
            // Like postError, but the string is passed on verbatim and the dialog is dismissed
            // afterwards.
            val credAccessError = CREDAccessError(errorString, sessionId!!)
            DebugLog.d("responding with failure, credAccessError: $credAccessError")
            mCREDAccessCallback?.onAuthFailure(credAccessError)
            dismiss()
        }
    }

    /**
     * generateIntent returns intent [Intent]
     * for passing to the access app
     */
    private fun generateIntent(clientId: String, uri: String = "", webhookEnabled: Boolean = false): Intent {
        val intent = Intent()
        // %s writes a null requestId or sessionId as the text null, and the Boolean as true or
        // false.
        val deeplinkStr =
            String.format(
                "credaccess://authorise?client_id=%s&request_id=%s&webhook_enabled=%s&session_id=%s&client_platform=android",
                clientId, requestId, webhookEnabled, sessionId
            )

        DebugLog.d("deeplink configs:\n accessKey: $clientId\nrequestId: $requestId\nwebhookEnabled: $webhookEnabled\nsessionId: $sessionId")
        intent.data = Uri.parse(deeplinkStr)
        // SINGLE_TOP makes an existing instance at the top of the target task receive the intent
        // instead of starting a new one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    companion object {
        /**
         * newInstance saves the access configuration to bundle and returns
         * [AccessDialogFragment] Object
         * @param clientId
         * @param requestId
         * @param webhookEnabled
         * @param sessionId
         * @return [AccessDialogFragment] Object with the configuration passed
         */
        fun newInstance(clientId: String, requestId: String, webhookEnabled: Boolean, sessionId: String): AccessDialogFragment {
            // The keys must match those read by the lazy properties, and arguments survive
            // re-creation of the fragment.
            val args = Bundle()
            args.putString("client_id", clientId)
            args.putString("request_id", requestId)
            args.putBoolean("webhook_enabled", webhookEnabled)
            args.putString("session_id", sessionId)

            val fragment = AccessDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
