/*
 * Holds a command's bytes, decoded from a Base64 string at construction, alongside its timeout
 * value; toString renders the bytes through n_2.toHex.
 */
package cardreader;

import android.util.Base64;

import com.bugsnag.android.n_2;

public final class TimedCommand {
    public final byte[] mCommandBytes;
    public final int mTimeout;

    public TimedCommand(String base64CommandWrapper, int timeout) {
        mTimeout = timeout;
        // Android's Base64.decode throws IllegalArgumentException on malformed input, so a bad
        // string fails construction.
        mCommandBytes = Base64.decode(base64CommandWrapper, Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return "CommandWithTimeout{" +
                "mCommandBytes=" + n_2.toHex(mCommandBytes) + ", mTimeout=" + mTimeout +
                '}';
    }
}
