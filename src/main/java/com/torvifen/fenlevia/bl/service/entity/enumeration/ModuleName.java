/*
 * The constants are written in lower case with underscores, so name() yields the exact string;
 * renaming one changes what it matches.
 */
package com.torvifen.fenlevia.bl.service.entity.enumeration;

/**
 * Licensed modules; the names are compared with the module names of the licence activations.
 */
public enum ModuleName {
	fidelity_app,
	fidelity_points,
	fidelity_classic,
	fidelity_dramelor,
	wallet,
	cashmatic,
	ingenico_emv,
	midenix,
	cash_infinity,
	quanenex,
	vne_cash,
	cloud
}
