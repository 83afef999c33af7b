/*
 * A read-only first-version module record: id, name, description, cost as BigDecimal, an active
 * flag and a creation date.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Modulev1 as the rest of the program sees it; ModuleV1Impl holds the data.
 */
public interface ModuleV1 extends Parcelable {
	Long getId();
	String getName();
	String getDescription();
	BigDecimal getCost();
	Boolean getActive();
	Date getCreationDate();
}
