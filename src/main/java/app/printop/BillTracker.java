package app.printop;

/**
 * What the shrinker left of a lambda whose body it moved into its caller (ReceiptPrintStep); the
 * caller still creates one, and nothing more is asked of it.
 */
public final class BillTracker {
}
