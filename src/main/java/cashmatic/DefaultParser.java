/*
 * Pass-through parser whose shared instance returns the reply array itself, unchanged and
 * uncopied, so callers get the raw bytes.
 */
package cashmatic;

/**
 * Hands back the data of a drawer reply as it came.
 */
public final class DefaultParser implements CashmaticClient.Parser<byte[]> {
    public static final DefaultParser INSTANCE = new DefaultParser();

    @Override
    public byte[] parse(byte[] data) {
        return data;
    }
}
