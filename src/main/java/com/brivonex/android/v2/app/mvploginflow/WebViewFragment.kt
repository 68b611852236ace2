/*
 * Shows a web page inside a fragment, loading the address held in BrivoNexApplication.webViewLogin
 * with JavaScript enabled, and a back image that pops the fragment back stack. onCreateView
 * inflates the layout, binds the views, configures and loads the WebView, then wires the back
 * button.
 */
package com.brivonex.android.v2.app.mvploginflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication

class WebViewFragment : Fragment() {
    lateinit var webView: WebView
    lateinit var ivBack : ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        // Both views are lateinit, so this binding has to run before InitWebView and the click
        // listener touch them, or they throw.
        initView(view)
        InitWebView()
        ivBack.setOnClickListener {
            requireFragmentManager().popBackStack()
        }
        return view
    }

    fun InitWebView() {
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.loadUrl(BrivoNexApplication.webViewLogin)
    }

    private fun initView(view: View) {
        webView = view.findViewById(R.id.webview_terms)
        ivBack = view.findViewById(R.id.ivBack)
    }
}
