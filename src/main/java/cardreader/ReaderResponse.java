/*
 * Wraps raw response bytes from a reader together with an error slot that the single constructor
 * always leaves null.
 */
package cardreader;

import android.util.Base64;

public final class ReaderResponse {
    public final byte[] response;
    public final ReaderError readerError;

    public ReaderResponse(byte[] response) {
        this.response = response;
        this.readerError = null;
    }

    /**
     * Null or empty bytes give null; otherwise the result is one Base64 line with no line breaks,
     * and an AssertionError from the encoder also yields null.
     */
    public String responseBase64() {
        try {
            if ((response == null) || (response.length == 0)) return null;
            return Base64.encodeToString(response, Base64.NO_WRAP);
        } catch (AssertionError e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public String toString() {
        return "ReaderResponse{" +
                ", mResponse='" + response + '\'' +
                ", mReaderError='" + readerError + '\'' +
                '}';
    }
}
