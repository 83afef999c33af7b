/*
 * Declares three constants whose names are stored in bindings, so renaming a constant leaves
 * previously stored names without a match.
 */
package com.torvifen.fenlevia.bl.postazioni.entity.enumeration;

/**
 * How a category or item is bound to a workstation: its order tickets are produced there
 * (PRODUCTION), the workstation prints the summary of the order (SUMMARY), or every line goes
 * there (GLOBAL). Bindings store the name.
 */
public enum BindingType {
	GLOBAL,
	PRODUCTION,
	SUMMARY
}
