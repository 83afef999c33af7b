/*
 * A mutable holder, so a method can hand back a long through its argument.
 */
package lang;

/**
 * A 64-bit value that a callee fills in.
 */
public final class LongBox {

    public long value;

    public LongBox(long value) {
        this.value = value;
    }
}
