/*
 * Each constant name is matched against a style name, so renaming a constant means renaming both
 * of its styles.
 */
package com.torvifen.fenlevia.menu.settings.entity.enumeration;

/**
 * Colour theme of the ordering screens; each has an AppTheme and a DialogTheme style of the same name.
 */
public enum Theme {
	BASE,
	LIGHT_YELLOW,
	BORDEAUX,
	GOLD,
	LIGHT_GREEN,
	ANTIQUE_PINK,
	DEEP_PURPLE,
	SUNSET,
	LIME,
	AMBER
}
