/*
 * Linear scan that returns true at the first element equal to value; an empty array skips the loop
 * and yields false.
 */
package app.printer;

public final class ArrayUtils2 {
    public static boolean contains(final int value, final int[] list) {
        int x = 0;
        while(x < list.length) {
            if(list[x] == value) {
                return true;
            }

            x++;
        }

        return false;
    }
}
