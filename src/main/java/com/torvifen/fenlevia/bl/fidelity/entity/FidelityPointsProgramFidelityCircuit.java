/*
 * Holds one link between a points program and a circuit: its own id and the circuit id, with only
 * the id settable.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points program fidelity circuit as the rest of the program sees it; FidelityPointsProgramFidelityCircuitImpl holds the data.
 */
public interface FidelityPointsProgramFidelityCircuit extends Parcelable {
	Long getId();
	Long getIdFidelityCircuit();
	FidelityPointsProgramFidelityCircuit setId(Long id);
}
