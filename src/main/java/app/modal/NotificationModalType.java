/*
 * Two orientations, each in a plain and a destructive form.
 */
package app.modal;

/**
 * Button arrangement of a notification modal; each type has its own layout.
 */
public enum NotificationModalType {
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_DESTRUCTIVE,
    VERTICAL_DESTRUCTIVE
}
