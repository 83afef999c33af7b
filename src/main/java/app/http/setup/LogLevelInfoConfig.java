/*
 * Logging plugin block that sets the level to INFO; ClientConfig installs it.
 */
package app.http.setup;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogLevelInfoConfig extends Lambda implements Function1 {
    public static final LogLevelInfoConfig INSTANCE = new LogLevelInfoConfig();

    public LogLevelInfoConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Logging.Config $this$install = (Logging.Config) o;
        // A null receiver throws before the level is set.
        Intrinsics.checkNotNullParameter($this$install, "$this$install");
        LogLevel logLevel = LogLevel.INFO;
        Intrinsics.checkNotNullParameter(logLevel, "<set-?>");
        // INFO logs the basic request and response lines, without headers or bodies.
        $this$install.setLevel(logLevel);
        return Unit.INSTANCE;
    }
}
