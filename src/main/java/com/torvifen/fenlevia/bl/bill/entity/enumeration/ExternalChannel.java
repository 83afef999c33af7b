package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Channel an external order came from. The values come from the server; none is named by the code.
 */
public enum ExternalChannel {
}
