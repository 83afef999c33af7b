/*
 * Computes a 128-bit CityHash over a whole input in one call to compute, which stores the result
 * in hash for digest to write out as 16 bytes. The variant, fixed by whichever constructor ran,
 * decides how compute casts the stored parameters and which path it takes. For the CRC variant,
 * inputs over 900 bytes go through cityHashCrc256 and are folded from its four words, while
 * shorter ones reuse the plain CityHash128 routines. Seeded parameter types always hash with a
 * zero seed. If digest runs before compute, it returns 16 zero bytes.
 */
package hashing;

import androidx.activity.m_2;

import com.appmattus.crypto.Algorithm;
import bytes.ByteInput;
import lang.LongBox;
import numbers.UInt128;
import kotlin.jvm.internal.Intrinsics;

/**
 * 128-bit CityHash digest; the variant selects CityHash128 or CityHashCrc128.
 */
public final class CityHash128 extends HashDigest {

    // 0 for CityHash128, 1 for CityHashCrc128
    public final int variant;
    /**
     * Holds the constructor argument, and compute casts it to the type that matches variant. The
     * two stay in step because only the constructors set them.
     */
    public final Algorithm parameters;
    /**
     * Zero until compute runs. Each compute replaces it, so only the latest input counts.
     */
    public UInt128 hash;

    public CityHash128(Algorithm.CityHash128 parameters) {
        this.variant = 0;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.parameters = parameters;
        this.hash = new UInt128(0L, 0L);
    }

    @Override
    public final int digestLength() {
        return 16;
    }

    @Override
    public final int blockLength() {
        return 16;
    }

    @Override
    public final byte[] digest() {
        // The low word fills bytes 0 to 7 and the high word fills bytes 8 to 15.
        byte[] result = new byte[16];
        m_2.writeLongBigEndian(this.hash.low, result, 0);
        m_2.writeLongBigEndian(this.hash.high, result, 8);
        return result;
    }

    @Override
    public final String toString() {
        // Only 0 names the plain variant. Any other value reports the CRC name, which matches the
        // default branch in compute.
        switch (variant) {
            case 0:
                return "CityHash128";
            default:
                return "CityHashCrc128";
        }
    }

    @Override
    public final void compute(ByteInput input) {
        int variant = this.variant;
        Algorithm parameters = this.parameters;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(input, "input");
                Algorithm.CityHash128 cityParameters = (Algorithm.CityHash128) parameters;
                UInt128 result;
                if (cityParameters instanceof Algorithm.CityHash128.Seed) {
                    result = HashDigest.cityHash128WithSeed(input, new UInt128(0L, 0L));
                } else {
                    result = HashDigest.cityHash128(input);
                }
                this.hash = result;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(input, "input");
                Algorithm.CityHashCrc128 crcParameters = (Algorithm.CityHashCrc128) parameters;
                UInt128 result;
                if (crcParameters instanceof Algorithm.CityHashCrc128.Seed) {
                    UInt128 seed = new UInt128(0L, 0L);
                    // 900 bytes is the boundary: an input of exactly 900 bytes takes the plain
                    // seeded routine, and 901 bytes goes through the CRC path.
                    if (input.size <= 900) {
                        result = HashDigest.cityHash128WithSeed(input, seed);
                    } else {
                        // cityHashCrc256 writes its four result words into these boxes, so each
                        // box must exist before the call.
                        LongBox[] parts = new LongBox[4];
                        for (int index = 0; index < 4; index++) {
                            parts[index] = new LongBox(0L);
                        }
                        HashDigest.cityHashCrc256(input, parts);
                        // With the zero seed, u and v are just the first two CRC words. v is
                        // rotated by 32 bits, u is scaled and added to the fourth word, and two
                        // hashLen16 calls produce the halves.
                        long u = seed.high + parts[0].value;
                        long v = seed.low + parts[1].value;
                        long rotated = Long.rotateRight(v, 32);
                        long mixed = -4348849565147123417L * u + parts[3].value;
                        long high = HashDigest.Mixer.hashLen16(rotated, mixed);
                        long low = HashDigest.Mixer.hashLen16(u, v + parts[2].value);
                        result = new UInt128(high, low);
                    }
                } else if (input.size <= 900) {
                    result = HashDigest.cityHash128(input);
                } else {
                    LongBox[] parts = new LongBox[4];
                    for (int index = 0; index < 4; index++) {
                        parts[index] = new LongBox(0L);
                    }
                    HashDigest.cityHashCrc256(input, parts);
                    // Unseeded long input needs no extra mixing: the fourth and third CRC words
                    // are passed straight in as the two halves.
                    result = new UInt128(parts[3].value, parts[2].value);
                }
                this.hash = result;
                return;
            }
        }
    }

    public CityHash128(Algorithm.CityHashCrc128 parameters) {
        this.variant = 1;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.parameters = parameters;
        this.hash = new UInt128(0L, 0L);
    }

}
