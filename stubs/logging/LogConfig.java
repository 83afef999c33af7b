// Stand-in for the fenvevo design library's log configuration (not served by any registry): the
// lowest android.util.Log priority its views log at (INFO: no debug lines).
package logging;

import android.util.Log;

public final class LogConfig {

    public static int level = Log.INFO;

    private LogConfig() {
    }
}
