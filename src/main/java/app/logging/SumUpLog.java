/*
 * Process-wide logging settings held in mutable static fields, plus two enums. LogLevel wraps the
 * android.util.Log priority constants, so each value can be passed straight to Android logging
 * calls.
 */
package app.logging;

public final class SumUpLog
{
    /**
     * Static and non-final, so any caller can change it at run time, and every reader sees the new
     * value.
     */
    public static int logLevel;
    public static boolean logEnabled;

    public static final String LOG_TAG = "SumUp";
    public static final LogTarget DEFAULT_TARGET = LogTarget.ON_DEVICE;

    public enum LogLevel
    {
        VERBOSE( android.util.Log.VERBOSE ),
        DEBUG( android.util.Log.DEBUG ),
        INFO( android.util.Log.INFO ),
        WARN( android.util.Log.WARN ),
        ERROR( android.util.Log.ERROR ),
        ASSERT( android.util.Log.ASSERT );
        public final int value;

        LogLevel( int value )
        {
            this.value = value;
        }
    }

    public enum LogTarget
    {
        ON_DEVICE( 6 ),
        ON_JVM( 1 );
        public final int value;

        LogTarget( int value )
        {
            this.value = value;
        }
    }
}
