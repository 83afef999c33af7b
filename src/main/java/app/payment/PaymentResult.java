/*
 * VneDriver maps the device's status text onto these names, ignoring case.
 */
package app.payment;

/**
 * How a payment on the VNE cash device ended.
 */
public enum PaymentResult {
    COMPLETED,
    PARTIAL,
    NOT_COMPLETED,
    DELETED,
    RETURNED
}
