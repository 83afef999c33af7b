/*
 * Adds customer ids, a device and a visibility flag to the points program filter. Each new setter
 * returns the retrieve filter type, so chaining keeps it.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

/**
 * Fidelity points program retrieve filter as the rest of the program sees it; FidelityPointsProgramRetrieveFilterImpl holds the data.
 */
public interface FidelityPointsProgramRetrieveFilter extends FidelityPointsProgramFilter {
	FidelityPointsProgramRetrieveFilter setIdCustomer(String[] idCustomer);
	FidelityPointsProgramRetrieveFilter setIdDevice(Long idDevice);
	FidelityPointsProgramRetrieveFilter setOnlyVisibileByCustomer(Boolean onlyVisibileByCustomer);
}
