/*
 * Renaming a value breaks its by-name mapping to PaymentType.
 */
package app.payment.model;

/**
 * Payment types the external-payment service reports; the names match PaymentType's, which they
 * are mapped to by name.
 */
public enum EPPaymentType {
    CASH,
    CASHCARD,
    CREDITCARD,
    BANKCHECK,
    TICKET,
    CUSTOM
}
