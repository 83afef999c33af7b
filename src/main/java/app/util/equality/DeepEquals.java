/*
 * deepEqual accepts no arguments and always throws RuntimeException when called.
 */
package app.util.equality;

public final class DeepEquals {

    public static Boolean deepEqual() {
        throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
}
