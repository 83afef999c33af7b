package com.torvifen.fenlevia.dal.cash.flow.entity.enumeration;

/**
 * Stored reason of a cash flow movement; mirrors CashFlowMovementReason.
 */
public enum DAOCashFlowMovementReason {
}
