// Stand-in for the fenvevo design library's log level holder (not served by any registry): the
// lowest android.util.Log priority its views log at, the same as LogConfig.level.
package logging

object LogLevels {
    @JvmStatic
    val current: Int
        get() = LogConfig.level
}
