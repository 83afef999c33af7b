/*
 * Exposes only the table name of a zero_clock_entity row.
 */
package com.torvifen.fenlevia.dal.sync.entity;

/**
 * Row of the zero_clock_entity table: a table holding rows written with clock 0 that the next
 * sync must stamp with the client clock.
 */
public interface DAOZeroClockEntity {
	String getEntityTable();
}
