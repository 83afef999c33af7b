/*
 * Holds the table name of one zero_clock_entity row in a public field, readable through the getter
 * and settable through a chaining setter.
 */
package com.torvifen.fenlevia.dal.sync.entity.impl;

/**
 * A row of zero_clock_entity: the name of a table whose entities were written at clock zero.
 */
public class DAOZeroClockEntityImpl implements com.torvifen.fenlevia.dal.sync.entity.DAOZeroClockEntity {
	public String entityTable;

	public DAOZeroClockEntityImpl() {
	}

	/**
	 * The readers pass 0; the fields are assigned afterwards.
	 */
	public DAOZeroClockEntityImpl(int unused) {
	}

	public String getEntityTable() {
		return entityTable;
	}

	/**
	 * Returns this so the row can be built in one expression.
	 */
	public DAOZeroClockEntityImpl setEntityTable(String entityTable) {
		this.entityTable = entityTable;
		return this;
	}
}
