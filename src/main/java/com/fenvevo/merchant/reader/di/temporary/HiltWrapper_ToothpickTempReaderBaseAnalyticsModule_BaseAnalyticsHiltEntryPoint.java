package com.fenvevo.merchant.reader.di.temporary;

import ei.b_2;

/**
 * Marked with b_2 so this entry point is picked up alongside the analytics module's own entry
 * point interface.
 */
@b_2
public interface HiltWrapper_ToothpickTempReaderBaseAnalyticsModule_BaseAnalyticsHiltEntryPoint extends
    ToothpickTempReaderBaseAnalyticsModule.BaseAnalyticsHiltEntryPoint {
}
