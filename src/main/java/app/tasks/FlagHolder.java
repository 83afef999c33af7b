/*
 * Immutable boolean holder; the second constructor ignores its int argument.
 */
package app.tasks;

public final class FlagHolder {
    public final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

    public FlagHolder(boolean value, int ignored) {
        this.value = value;
    }
}
