package app.display.entity;

/**
 * Kind of e-receipt the customer asks for on the customer display (serial name CDEReceiptType). The values come from the display protocol; none is named by the code.
 */
public enum ReceiptType2 {
}
