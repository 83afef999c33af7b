/*
 * A mutable flag holder; complete is false until something sets it.
 */
package protocol;

/**
 * Printer status read back from the device; complete is set once the printer reports the job done.
 */
public final class StatusResult {

    public boolean complete;
}
