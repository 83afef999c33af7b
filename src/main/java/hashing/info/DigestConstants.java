/*
 * Holds two fixed values, a block size of 64 and an algorithm name, in one shared instance.
 */
package hashing.info;

/**
 * Constants of Sha1Digest2 (its companion object): 64-byte blocks, named "SHA-1".
 */
public final class DigestConstants {

    public static final DigestConstants INSTANCE = new DigestConstants();

    public final int blockSize = 64;
    public final String algorithmName = "SHA-1";

    private DigestConstants() {
    }
}
