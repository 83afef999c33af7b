// Stand-in for the card-reader SDK's ScreenAndReaderCommandsInterceptor (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.network;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import registry.AppLogger;

public class ScreenAndReaderCommandsInterceptor implements Interceptor {
    private final CrashTracker crashTracker;
    private final String hardwareUrl;

    public ScreenAndReaderCommandsInterceptor(CrashTracker crashTracker, String hardwareUrl) {
        this.crashTracker = crashTracker;
        this.hardwareUrl = hardwareUrl;
    }

    /** Passes the call on; failed calls to the reader hardware service are logged. */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful() && chain.request().url().toString().startsWith(hardwareUrl)) {
            AppLogger.warn("Reader command call failed: " + response.code());
        }
        return response;
    }
}
