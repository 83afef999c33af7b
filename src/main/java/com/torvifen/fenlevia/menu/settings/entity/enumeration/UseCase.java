/*
 * Holds no data; only the two constants, WITH_WAITER and ON_TABLE, can be stored as the setting.
 */
package com.torvifen.fenlevia.menu.settings.entity.enumeration;

/**
 * How the self-order menu is used, stored under the "use_case" preference: handed round by a
 * waiter, or left on the table for the customers to order themselves.
 */
public enum UseCase {
	WITH_WAITER,
	ON_TABLE
}
