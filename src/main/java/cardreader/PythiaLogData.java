/*
 * Holds fixed key names and the strings "true" and "false" used as entry values, together with a
 * public map of string entries whose keys and values are both strings.
 */
package cardreader;

import java.util.HashMap;
import java.util.Map;

public final class PythiaLogData {

    public static final String PYTHIA_MESSAGE_BT_CYCLE = "BtCycle";

    public static final String PYTHIA_LOG_BT_CYCLE = "bt_cycle";
    public static final String PYTHIA_LOG_BT_STATUS = "bt_status";
    public static final String PYTHIA_LOG_SUCCESS = "success";

    public static final String PYTHIA_LOG_VALUE_TRUE = "true";
    public static final String PYTHIA_LOG_VALUE_FALSE = "false";

    public Map<String, String> mEntries;

    public PythiaLogData(HashMap<String, String> bundle) {
    }
}
