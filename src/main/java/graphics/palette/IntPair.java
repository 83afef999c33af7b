/*
 * Immutable pair of ints with value equality, so it can serve as a hash key.
 */
package graphics.palette;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int k) {
        first = i;
        second = k;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }
        IntPair intpairimpl = (IntPair) o;
        int i = intpairimpl.first;
        boolean flag1 = first == i;
        boolean flag = false;
        if (flag1) {
            i = intpairimpl.second;
            if (second == i) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (1, 2) and (2, 1) both hash to 3, and any (x, x) hashes
        // to 0. equals still tells these apart.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // Renders as first(second), for example "3(7)".
        return (new StringBuilder()).append(first).append("(").append(second).append(")").toString();
    }
}
