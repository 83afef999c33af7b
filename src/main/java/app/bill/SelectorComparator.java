package app.bill;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Comparator backed either by a two-argument compare function (modes 0 and 1)
 * or by an array of selectors compared in turn (any other mode).
 */
public final class SelectorComparator implements Comparator {
    /**
     * Modes 0 and 1 behave identically, both delegating to a Function2.
     */
    public final int mode;
    public final Object delegate;

    public SelectorComparator(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * A raw Comparator: a delegate of the wrong type for the mode fails with ClassCastException at
     * the first comparison.
     */
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                // The function's Number result is truncated to int, so a return value of 0.5
                // compares as equal.
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
            case 1:
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
            default: {
                // first selector whose values differ decides the order
                int result = 0;
                // An empty selector array makes every pair equal.
                for (Function1 selector : (Function1[]) delegate) {
                    // Selector results must be Comparable. Null handling is left to
                    // ComparisonsKt.compareValues (nulls first).
                    int diff = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (diff != 0) {
                        result = diff;
                        break;
                    }
                }
                return result;
            }
        }
    }
}
