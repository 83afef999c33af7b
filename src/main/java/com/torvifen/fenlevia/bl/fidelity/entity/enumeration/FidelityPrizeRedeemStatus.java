package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * State of a prize redemption. The values come from the server; none is named by the code.
 */
public enum FidelityPrizeRedeemStatus {
}
