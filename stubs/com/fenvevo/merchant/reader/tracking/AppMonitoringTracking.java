// Stand-in for the card-reader SDK's AppMonitoringTracking (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.tracking;

import android.os.Bundle;
import app.analytics.AnalyticsTracker;

public class AppMonitoringTracking {
    public static void trackCertificateExceptionCaught(AnalyticsTracker tracker, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        tracker.trackEvent("certificate_exception_caught", bundle);
    }
}
