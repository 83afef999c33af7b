/*
 * Two unrelated thin wrappers: one returns the first locale of a LocaleList, the other shuts down
 * the input side of a socket channel.
 */
package app.helpers;

import android.os.LocaleList;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.Locale;

public final class LocaleUtils {

    static public Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }

    public static void shutdownInput(SocketChannel socket) throws IOException {
        socket.shutdownInput();
    }
}
