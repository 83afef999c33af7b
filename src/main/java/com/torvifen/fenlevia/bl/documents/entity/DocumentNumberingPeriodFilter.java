/*
 * Query criteria over numbering periods, passed as a Parcelable. The ids and the numbering ids are
 * arrays, so one filter can match several of each, and the setters return the filter for chaining.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import android.os.Parcelable;

/**
 * Document numbering period filter as the rest of the program sees it; DocumentNumberingPeriodFilterImpl holds the data.
 */
public interface DocumentNumberingPeriodFilter extends Parcelable {
	String[] getId();
	DocumentNumberingPeriodFilter setId(String[] idDocumentNumberingPeriods);
	String[] getIdDocumentNumbering();
	DocumentNumberingPeriodFilter setIdDocumentNumbering(String[] idDocumentNumberings);
	Long getClock();
	DocumentNumberingPeriodFilter setClock(Long clock);
	String getDocumentType();
	DocumentNumberingPeriodFilter setDocumentType(String documentType);
	Integer getYear();
	DocumentNumberingPeriodFilter setYear(Integer year);
	/**
	 * isNullIdDocumentNumbering is a separate Boolean criterion on whether the numbering id is
	 * absent, apart from the id array.
	 */
	Boolean getIsNullIdDocumentNumbering();
	DocumentNumberingPeriodFilter setIsNullIdDocumentNumbering(Boolean isNullIdDocumentNumbering);
}
