/*
 * Plain constants with no data, ranging from a working printer through paper and cover states to
 * OFFLINE and UNKNOWN.
 */
package com.torvifen.fenlevia.printer;

/**
 * State of a printer as its driver reads it.
 */
public enum Status {
	OK,
	PAPER_ALMOST_END,
	PAPER_END,
	OPENED,
	PAPER_END_OR_OPENED,
	OFFLINE,
	UNKNOWN
}
