// Stand-in for the fenvevo SDK's web view bridge (not served by any registry): what a screen with
// a web view implements to hear about page progress, errors and the page's messages.
package com.fenvevo.base.common.webview;

import org.json.JSONObject;

public interface BaseWebViewBridge {

    void showProgress();

    void hideProgress();

    void onReceiveError(String message);

    void onWebMessageReceived(JSONObject message);
}
