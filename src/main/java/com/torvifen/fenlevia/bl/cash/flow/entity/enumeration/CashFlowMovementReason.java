package com.torvifen.fenlevia.bl.cash.flow.entity.enumeration;

/**
 * Reason of a cash flow movement.
 */
public enum CashFlowMovementReason {
}
