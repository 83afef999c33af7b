/*
 * Wraps one int in an immutable object. The private constructor makes the static of method the
 * only way to create one.
 */
package ll;

/**
 * A Kotlin UInt in its boxed form, as the shrinker left it named here: Java cannot call the box
 * method of Kotlin's inline class (kotlin.UInt.box-impl), so the tables build this holder.
 */
public final class TaxFilterData {
    public final int value;

    private TaxFilterData(int value) {
        this.value = value;
    }

    public static TaxFilterData of(int value) {
        return new TaxFilterData(value);
    }
}
