/*
 * A first-version module as listed under an activation, adding the id of that activation.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

/**
 * Module license activations viewv1 as the rest of the program sees it; ModuleLicenseActivationsViewV1Impl holds the data.
 */
public interface ModuleLicenseActivationsViewV1 extends ModuleV1 {
	Long getIdActivation();
}
