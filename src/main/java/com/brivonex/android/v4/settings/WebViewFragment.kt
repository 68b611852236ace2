/*
 * Shows a web page passed in through navigation arguments, with an optional title, a back button
 * and a contact-us button. onViewCreated copies the arguments into fields and may append user
 * identifiers to url. It then sets up the WebView with caching off and JavaScript taken from the
 * arguments, and loads Backend.rewrite(url), adding headers from GetHttpRequestParams when
 * requested. The WebViewClient hides the progress bar when a page finishes and reloads url on link
 * navigation. appendUserInfoInUri runs before the load because both the first load and later
 * reloads read the url field.
 */
package com.brivonex.android.v4.settings

import com.brivonex.android.io.http.Backend
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.brivonex.android.app.GetHttpRequestParams
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentWebviewBinding
import com.brivonex.android.v2.utils.EmailHelper
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.BaseFragment

class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    /**
     * These defaults hold only when arguments is null; otherwise every field is overwritten from
     * WebViewFragmentArgs on each onViewCreated.
     */
    private var title = ""
    var url = ""
        private set
    private var isJsEnabled = false
    private var isHeadersEnabled = false
    var showContactUs = false
        private set
    private var isSendUserInfo = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading url again from the arguments resets any query parameters appended on an earlier
        // view creation, so they are not added twice.
        arguments?.let {
            val args = WebViewFragmentArgs.fromBundle(it)
            title = args.title
            url = args.url
            isJsEnabled = args.isJsEnabled
            isHeadersEnabled = args.isHeadersEnabled
            showContactUs = args.showContactUs
            isSendUserInfo = args.sendUserInfo
        }

        binding?.let { fragmentBinding ->
            if (title.isSet()) {
                fragmentBinding.tvTitle.visibility = View.VISIBLE
                fragmentBinding.tvTitle.text = title
            } else {
                fragmentBinding.tvTitle.visibility = View.GONE
            }

            if (isSendUserInfo) {
                appendUserInfoInUri()
            }

            // With caching off and both history and cache cleared, each visit fetches the page
            // fresh.
            fragmentBinding.webView.let { webView ->
                webView.settings.apply {
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    javaScriptEnabled = isJsEnabled
                }
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webView.clearHistory()
                webView.clearCache(true)

                webView.webViewClient = object : WebViewClient() {
                    // Every navigation is redirected back to the fragment's own url
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // The reload sends no extra headers, unlike the first load when
                        // isHeadersEnabled is set.
                        view?.loadUrl(Backend.rewrite(url))
                        return true
                    }

                    // Inside this callback url is the parameter, not the fragment field.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        fragmentBinding.progressBar.visibility = View.GONE
                        if (showContactUs) {
                            fragmentBinding.btnContactUs.visibility = View.VISIBLE
                        } else {
                            fragmentBinding.btnContactUs.visibility = View.GONE
                        }
                    }
                }
                if (isHeadersEnabled) {
                    webView.loadUrl(Backend.rewrite(url), GetHttpRequestParams.getHeaders(webView.context))
                } else {
                    webView.loadUrl(Backend.rewrite(url))
                }
            }

            fragmentBinding.ivBack.setOnClickListener {
                findNavController().popBackStack()
            }

            fragmentBinding.btnContactUs.setOnClickListener {
                EmailHelper.openEmailFromFaq(it.context)
            }
        }
    }

    /**
     * Reads the user ids from sharedPrefManager and the device id from appState, then appends them
     * as uuid, user_id and device_id query parameters to the current url, keeping any query it
     * already has. For example, a url ending in ?a=1 gains &uuid=…&user_id=…&device_id=…, with the
     * values encoded by Uri.Builder.
     */
    private fun appendUserInfoInUri() {
        val userId = BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_ID")
        val userUuid = BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_UUID")
        val device_id = BrivoNexApplication.getInstance().appState.deviceId
        val uri = Uri.parse(url).buildUpon()
        uri.appendQueryParameter("uuid", userUuid)
        uri.appendQueryParameter("user_id", userId)
        uri.appendQueryParameter("device_id", device_id)
        url = uri.build().toString()
    }

    /**
     * Supplies BaseFragment with the fragment_webview layout id.
     */
    override fun getLayoutParams(): Int {
        return R.layout.fragment_webview
    }

}
