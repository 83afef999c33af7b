/*
 * Declared from no request to a required one, so ordinal() follows that order.
 */
package com.torvifen.fenlevia.bl.settings.entity.enumeration;

/**
 * Whether the order asks for a placeholder (a table or pager number): never, optionally or always.
 */
public enum PlaceholderType {
	ABSENT,
	OPTIONAL,
	MANDATORY
}
