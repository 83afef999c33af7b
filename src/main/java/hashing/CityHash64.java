/*
 * Computes a 64-bit CityHash over the whole input in compute and keeps it in hash, which digest
 * writes into 8 bytes. The parameter subtype picks one of three ways to derive the value from
 * cityHash64.
 */
package hashing;

import androidx.activity.m_2;

import com.appmattus.crypto.Algorithm;
import bytes.ByteInput;
import kotlin.jvm.internal.Intrinsics;

/**
 * 64-bit CityHash digest.
 */
public final class CityHash64 extends HashDigest<CityHash64> {

    /**
     * Starts at 0 and is replaced on every compute.
     */
    public long hash;
    public final Algorithm.CityHash64 parameters;

    @Override
    public final int digestLength() {
        return 8;
    }

    @Override
    public final int blockLength() {
        return 8;
    }

    @Override
    public final byte[] digest() {
        byte[] result = new byte[8];
        m_2.writeLongBigEndian(this.hash, result, 0);
        return result;
    }

    @Override
    public final void compute(ByteInput input) {
        long value;
        Intrinsics.checkNotNullParameter(input, "input");
        Algorithm.CityHash64 parameters = this.parameters;
        if (parameters instanceof Algorithm.CityHash64.Seed) {
            // Seed subtracts a fixed constant from the plain hash and folds the difference with 0
            // through hashLen16.
            long base = HashDigest.cityHash64(input) - -7286425919675154353L;
            value = HashDigest.Mixer.hashLen16(base, 0L);
        } else if (parameters instanceof Algorithm.CityHash64.Seeds) {
            // Seeds folds the plain hash itself with 0. Any other subtype keeps the plain hash
            // unchanged.
            long base = HashDigest.cityHash64(input);
            value = HashDigest.Mixer.hashLen16(base, 0L);
        } else {
            value = HashDigest.cityHash64(input);
        }
        hash = value;
    }

    @Override
    public final String toString() {
        return "CityHash64";
    }

    public CityHash64(Algorithm.CityHash64 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.parameters = parameters;
    }
}
