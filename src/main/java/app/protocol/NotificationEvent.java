/*
 * Holds one public, mutable int, type; nothing here limits its values.
 */
package app.protocol;

/**
 * A notification that the reader sent on its own (module 0x81), posted on the event bus: its
 * event code.
 */
public final class NotificationEvent {
    public int type;
}
