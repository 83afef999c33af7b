package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * State of a transport document (DDT). The values come from the server; none is named by the code.
 */
public enum DDTStatus {
}
