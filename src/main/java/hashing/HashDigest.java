/*
 * Declares what a digest subclass supplies (lengths, compute, digest) and offers static CityHash
 * helpers that copy a ByteInput into an array, hash it and read the result back as big-endian
 * 64-bit words. Mixer gathers the 32- and 64-bit mixing steps and the byte-to-long reader those
 * helpers use.
 */
package hashing;

import bytes.ByteInput;

import com.appmattus.crypto.Algorithm;

import lang.LongBox;
import numbers.UInt128;

/**
 * A digest computed over the whole input at once. The CityHash functions hand on to the
 * cryptohash library, which computes them.
 */
public abstract class HashDigest<D extends HashDigest<D>> {

    public abstract int digestLength();

    public abstract int blockLength();

    public abstract byte[] digest();

    public abstract void compute(ByteInput input);

    public static long cityHash64(ByteInput input) {
        // Only the first eight bytes of the hash are read, big-endian.
        return Mixer.longAt(new Algorithm.CityHash64().hash(bytes(input)), 0);
    }

    public static UInt128 cityHash128(ByteInput input) {
        return uint128(new Algorithm.CityHash128().hash(bytes(input)));
    }

    public static UInt128 cityHash128WithSeed(ByteInput input, UInt128 seed) {
        // The seed's halves go through the Kotlin helper low first, then high.
        return uint128(CitySeedsKt.cityHash128Seed(seed.low, seed.high).hash(bytes(input)));
    }

    /** Fills the four boxes with the four 64-bit words of CityHashCrc256. */
    public static void cityHashCrc256(ByteInput input, LongBox[] result) {
        // result needs at least four non-null boxes; word i comes from bytes 8i to 8i+7, so the
        // last word is read from bytes 24 to 31.
        byte[] hash = Algorithm.CityHashCrc256.INSTANCE.hash(bytes(input));
        for (int i = 0; i < 4; i++) {
            result[i].value = Mixer.longAt(hash, 8 * i);
        }
    }

    private static byte[] bytes(ByteInput input) {
        // Copies input.size bytes one at a time through get, so the hash sees exactly the first
        // size bytes.
        byte[] bytes = new byte[input.size];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = input.get(i);
        }
        return bytes;
    }

    /** The library writes the low half first, each half big-endian. */
    private static UInt128 uint128(byte[] hash) {
        // Bytes 8 to 15 become the constructor's first argument and bytes 0 to 7 its second.
        return new UInt128(Mixer.longAt(hash, 8), Mixer.longAt(hash, 0));
    }

    /** The mixing steps shared by the CityHash and FarmHash functions. */
    public static final class Mixer {

        private Mixer() {
        }

        /** MurmurHash3's 32-bit finalizer. */
        public static int fmix(int h) {
            h ^= h >>> 16;
            h *= 0x85ebca6b;
            h ^= h >>> 13;
            h *= 0xc2b2ae35;
            h ^= h >>> 16;
            return h;
        }

        /** Mixes a into h, Murmur3 style. */
        public static int mur(int a, int h) {
            a *= 0xcc9e2d51;
            a = Integer.rotateRight(a, 17);
            a *= 0x1b873593;
            h ^= a;
            h = Integer.rotateRight(h, 19);
            return h * 5 + 0xe6546b64;
        }

        /** Hashes 128 bits down to 64. */
        public static long hashLen16(long u, long v) {
            // Multiplies, folds the top 17 bits down with a 47-bit shift, mixes in v and repeats
            // before the last multiply.
            long mul = 0x9ddfea08eb382d69L;
            long a = (u ^ v) * mul;
            a ^= a >>> 47;
            long b = (v ^ a) * mul;
            b ^= b >>> 47;
            return b * mul;
        }

        /**
         * Reads eight bytes big-endian from offset, so offset + 8 must not pass the array's end;
         * e.g. bytes 00 00 00 00 00 00 01 02 give 0x0102, which is 258.
         */
        static long longAt(byte[] bytes, int offset) {
            long value = 0;
            for (int i = 0; i < 8; i++) {
                // The & 0xff stops a byte such as 0x80 from sign-extending over the bits already
                // read.
                value = value << 8 | (bytes[offset + i] & 0xff);
            }
            return value;
        }
    }
}
