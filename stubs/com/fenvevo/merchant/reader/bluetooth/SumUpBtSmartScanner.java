// Stand-in for the card-reader SDK's SumUpBtSmartScanner (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.bluetooth;

import app.analytics.AnalyticsTracker;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;
import java.util.List;
import java.util.UUID;

public class SumUpBtSmartScanner {
    public final String string;
    public final List<UUID> list;
    public final BluetoothHelper bluetoothHelper;
    public BluetoothStateChangeHelper mBluetoothStateChangeHelper;
    public CrashTracker mCrashTracker;
    public AnalyticsTracker mAnalyticsTracker;

    public SumUpBtSmartScanner(BluetoothHelper bluetoothHelper, List<UUID> list, String string) {
        this.bluetoothHelper = bluetoothHelper;
        this.list = list;
        this.string = string;
    }
}
