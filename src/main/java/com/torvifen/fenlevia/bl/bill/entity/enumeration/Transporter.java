package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Who carries the goods of a purchase document. The values come from the server; none is named by the code.
 */
public enum Transporter {
}
