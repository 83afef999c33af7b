// Stand-in for the card-reader SDK's debug configuration (not served by any registry): release
// settings (no debug checks, no ready delay, empty wake-up value), the app's default EventBus for
// reader notifications, and a logger that writes the Bluetooth cycle entries to the app log.
package config;

import org.greenrobot.eventbus.EventBus;

import cardreader.PythiaLogData;
import registry.AppLogger;

public final class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    public boolean debug;
    public boolean enabled;
    public boolean delayReady;
    public String initValue = "";
    public EventBus eventBus = EventBus.getDefault();
    public Logger logger = data -> AppLogger.info(String.valueOf(data.mEntries));

    public static DebugConfig get() {
        return INSTANCE;
    }

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public interface Logger {
        void log(PythiaLogData data);
    }
}
