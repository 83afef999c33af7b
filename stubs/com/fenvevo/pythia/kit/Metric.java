// Stand-in for the fenvevo monitoring kit's counter metric (not served by any registry): a metric
// name with its labels.
package com.fenvevo.pythia.kit;

import java.util.Collections;
import java.util.Map;

public class Metric {

    private final String mName;
    private final Map<String, String> mLabels;

    public Metric(String name, Map<String, String> labels) {
        mName = name;
        mLabels = labels == null ? Collections.<String, String>emptyMap() : labels;
    }

    public String getName() {
        return mName;
    }

    public Map<String, String> getLabels() {
        return mLabels;
    }

    @Override
    public String toString() {
        return mName + mLabels;
    }
}
