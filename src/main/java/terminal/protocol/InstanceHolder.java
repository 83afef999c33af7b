/*
 * Holds one shared instance, created when the class is initialised.
 */
package terminal.protocol;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
