/*
 * Sets how external orders are confirmed, using ExternalOrdersWorkflowConfirmationMethod, and an
 * Integer cancellation time threshold, through setters that return the interface.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.enumeration.ExternalOrdersWorkflowConfirmationMethod;

/**
 * External orders workflow settings as the rest of the program sees it; ExternalOrdersWorkflowSettingsImpl holds the data.
 */
public interface ExternalOrdersWorkflowSettings extends Parcelable {
	ExternalOrdersWorkflowSettings setConfirmationMethod(ExternalOrdersWorkflowConfirmationMethod confirmationMethod);
	ExternalOrdersWorkflowSettings setCancellationTimeThreshold(Integer cancellationTimeThreshold);
}
