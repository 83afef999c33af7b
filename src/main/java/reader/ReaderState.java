/*
 * A reader starts idle, moves to started, and release sets it to released.
 */
package reader;

/**
 * Life cycle of a card reader connection.
 */
public enum ReaderState {
    STATE_IDLE,
    STATE_STARTED,
    STATE_RELEASED
}
