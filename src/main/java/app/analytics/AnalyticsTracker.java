/*
 * Adds no members to the event sink it extends, so implementers supply all three of its calls.
 */
package app.analytics;

public interface AnalyticsTracker extends AnalyticsEventSink {
}
