// Stand-in for the card-reader SDK's PythiaReaderHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

public class PythiaReaderHelper {
    public final PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelper;
    public final PythiaMonitoringLogger pythiaMonitoringLogger;
    public PythiaReaderHelper(PythiaMonitoringLogger pythiaMonitoringLogger, PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelper) {
        this.pythiaMonitoringLogger = pythiaMonitoringLogger;
        this.pythiaLabelsAndTagsHelper = pythiaLabelsAndTagsHelper;
    }
}
