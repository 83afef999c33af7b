// Stand-in for the fenvevo SDK's monitoring log level (not served by any registry).
package com.fenvevo.base.analytics.monitoring;

public enum LogType {
    INFO,
    ERROR
}
