/*
 * Declares the calls that set user properties and a user ID, and that record named events with
 * parameters.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventSink {
  void setUserProperty(String name, String value);

  void setUserID(String id);

  void trackEvent(String name, Bundle params);
}
