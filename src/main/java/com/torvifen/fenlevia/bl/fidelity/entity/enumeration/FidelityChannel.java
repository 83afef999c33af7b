package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * Channel a fidelity identifier was issued through. The values come from the server; none is named by the code.
 */
public enum FidelityChannel {
}
