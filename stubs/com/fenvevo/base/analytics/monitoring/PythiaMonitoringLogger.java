// Stand-in for the fenvevo SDK's monitoring client (the monitoring service is not rebuilt and the
// SDK is not served by any registry): where the SDK hands its monitoring events and metrics.
package com.fenvevo.base.analytics.monitoring;

import com.fenvevo.pythia.kit.Metric;

import java.util.Map;

public interface PythiaMonitoringLogger {

    void logEvent(PythiaLogEvent event);

    /** An event of the card reader module. */
    void logReaderEvent(PythiaLogEvent event);

    Metric createMetricWithLabels(String name, Map<String, String> labels);
}
