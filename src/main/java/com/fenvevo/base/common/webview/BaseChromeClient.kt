/*
 * Forwards WebView page-load events to an optional bridge. Page start shows progress, page finish
 * hides it, and a load error passes its description on. Every event is logged.
 */
package com.fenvevo.base.common.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import registry.AppLogger
import javax.inject.Inject

class BaseChromeClient
@Inject constructor() : WebViewClient() {

    // Stays null until setWebViewBridge is called. Until then the safe calls make every event
    // log-only.
    private var baseWebViewBridge: BaseWebViewBridge? = null

    override fun onPageFinished(view: WebView?, url: String) {
        AppLogger.debug("onPageFinished()$url")
        super.onPageFinished(view, url)
        baseWebViewBridge?.hideProgress()
    }

    override fun onPageStarted(view: WebView?, url: String, bitmap: Bitmap?) {
        AppLogger.debug("onPageStarted()$url")
        super.onPageStarted(view, url, bitmap)
        baseWebViewBridge?.showProgress()
    }

    // Unlike the other callbacks, this one does not call super. The description text reaches the
    // bridge unchanged.
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String?) {
        AppLogger.error("Error while loading WebView: $description")
        baseWebViewBridge?.onReceiveError(description)
    }

    fun setWebViewBridge(webViewBridge: BaseWebViewBridge?) {
        baseWebViewBridge = webViewBridge
    }
}
