/*
 * Shows a web page whose url and title come from the launching intent; a missing url throws at the
 * !! in init. resume enables JavaScript, and destroy stops loading and releases the WebView.
 */
package com.valroto.chargingstation.ui

import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityWebviewBinding

class WebActivity : ViewBindingActivity<ActivityWebviewBinding>() {

    override fun init() {
        val url = intent.getStringExtra("url")!!
        val title = intent.getStringExtra("title")
        setTitleBar(findViewById(R.id.title), title)
        binding.webView.loadUrl(url)
    }

    override fun destroy() {
        if (binding.webView != null) {
            binding.webView.stopLoading()
            binding.webView.destroy()
        }
    }

    override fun resume() {
        if (binding.webView != null) {
            binding.webView.settings.javaScriptEnabled = true
        }
    }

}
