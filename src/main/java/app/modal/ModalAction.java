/*
 * Single method, so a lambda or method reference can serve as a button's action.
 */
package app.modal;

/**
 * What a notification modal's button does when pressed; the modal dismisses itself afterwards.
 */
public interface ModalAction {
    void onAction();
}
