/*
 * A read-only view of a first-version activation: a demo flag, the license and sales point ids
 * next to the full entities, and the account.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import com.torvifen.fenlevia.bl.service.entity.Account;

/**
 * An activation as the first version of the app stored it; read once to move it to the current
 * form.
 */
public interface ActivationV1 {
	Boolean getDemo();
	Long getLicenseId();
	Long getSalesPointId();
	LicenseV1 getLicenseEntity();
	SalesPointV1 getSalesPoint();
	Account getAccount();
}
