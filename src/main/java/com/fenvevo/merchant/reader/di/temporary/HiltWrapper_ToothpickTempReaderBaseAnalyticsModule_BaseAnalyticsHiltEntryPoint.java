/*
 * Adds no members; tags BaseAnalyticsHiltEntryPoint with GeneratedEntryPoint so Hilt collects it
 * as an entry point.
 */
package com.fenvevo.merchant.reader.di.temporary;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface HiltWrapper_ToothpickTempReaderBaseAnalyticsModule_BaseAnalyticsHiltEntryPoint extends
    ToothpickTempReaderBaseAnalyticsModule.BaseAnalyticsHiltEntryPoint {
}
