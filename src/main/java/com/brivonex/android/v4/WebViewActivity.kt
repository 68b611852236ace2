/*
 * Shows a web page in a screen whose URL and optional heading come from the intent extras "url"
 * and "title". The back button finishes the activity.
 */
package com.brivonex.android.v4

import com.brivonex.android.io.http.Backend
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.brivonex.android.app.databinding.ActivityWebviewBinding
import com.brivonex.android.v2.utils.isSet

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding
    private var webUrl: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        if (intent.hasExtra("url")) {
            webUrl = intent.getStringExtra("url")
        }

        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }

        if (title.isSet()) {
            binding.tvTitle.text = title
        }

        binding.ivBack.setOnClickListener { finish() }
        
        // Caching is turned off and the history and cache are cleared before loading, so the page
        // is fetched fresh.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        // Nothing loads when no url extra was given; otherwise Backend.rewrite transforms the URL
        // first.
        webUrl?.let { binding.webView.loadUrl(Backend.rewrite(it)) }
    }
}
