/*
 * Declares three fidelity systems; a switch over them must handle each constant or add a default.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * The fidelity system behind a fidelity payment or a bill: the own circuit, DrameLor or the wallet.
 */
public enum FidelitySystem {
	FENLEVIA,
	DRAMELOR,
	WALLET
}
