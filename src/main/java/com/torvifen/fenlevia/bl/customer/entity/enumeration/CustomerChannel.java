package com.torvifen.fenlevia.bl.customer.entity.enumeration;

/**
 * Channel a customer was activated through. The values come from the server; none is named by the code.
 */
public enum CustomerChannel {
}
