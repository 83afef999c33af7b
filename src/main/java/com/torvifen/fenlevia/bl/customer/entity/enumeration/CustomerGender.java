package com.torvifen.fenlevia.bl.customer.entity.enumeration;

/**
 * Gender of a customer. The values come from the server; none is named by the code.
 */
public enum CustomerGender {
}
