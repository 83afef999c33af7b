/*
 * Immutable pair of longs, high then low, with no arithmetic of its own.
 */
package numbers;

/**
 * An unsigned 128-bit value as its two 64-bit halves.
 */
public final class UInt128 {

    public final long high;
    public final long low;

    public UInt128(long high, long low) {
        this.high = high;
        this.low = low;
    }
}
