/*
 * Takes JSON text sent by page scripts, parses it and hands the object to the bridge. Text that
 * does not parse becomes an error message to the bridge instead.
 */
package com.fenvevo.base.common.webview

import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject
import registry.AppLogger
import javax.inject.Inject

class BaseJSInterface
@Inject constructor() {

    // Public, so it can be assigned directly as well as through setWebViewBridge.
    var baseWebViewBridge: BaseWebViewBridge? = null

    // Exposed to page JavaScript, which calls it on a WebView background thread rather than the
    // main thread.
    @JavascriptInterface
    fun send(jsonString: String) {
        AppLogger.debug("Received message $jsonString")
        try {
            val jsonObject = JSONObject(jsonString)
            baseWebViewBridge?.onWebMessageReceived(jsonObject)
        } catch (e: JSONException) {
            AppLogger.error("Error while parsing dashboard response")
            baseWebViewBridge?.onReceiveError("Error performing action")
        }
    }

    fun setWebViewBridge(webViewBridge: BaseWebViewBridge?) {
        baseWebViewBridge = webViewBridge
    }
}
