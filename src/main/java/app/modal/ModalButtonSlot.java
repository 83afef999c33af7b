/*
 * Picks which of the modal's two buttons stays visible.
 */
package app.modal;

/**
 * The one button that a single-action notification modal keeps.
 */
public enum ModalButtonSlot {
    PRIMARY,
    SECONDARY
}
