// Stand-in for the fenvevo SDK's crash reporting hook (not served by any registry): where the
// SDK reports handled exceptions.
package com.fenvevo.base.analytics.reporting;

public interface CrashTracker {

    void logException(Throwable throwable);
}
