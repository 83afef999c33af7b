/*
 * Singleton: INSTANCE is the only object because the constructor is private, and it exposes two
 * final values.
 */
package constants.digest;

/**
 * Constants of RIPEMD160Digest (its companion object): the algorithm name and its 64-byte block
 * length.
 */
public final class DigestInfo {

    public static final DigestInfo INSTANCE = new DigestInfo();

    public final String name = "RIPEMD";
    public final int id = 64;

    private DigestInfo() {
    }
}
