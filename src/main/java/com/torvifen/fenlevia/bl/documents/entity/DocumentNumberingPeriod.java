/*
 * Synced record that ties a DocumentNumbering, referred to by id, to a document type and an
 * Integer year, with the last number kept as a Long; setters return the period for chaining.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Document numbering period as the rest of the program sees it; DocumentNumberingPeriodImpl holds the data.
 */
public interface DocumentNumberingPeriod extends SynchronizedEntity {
	String getIdDocumentNumbering();
	DocumentNumberingPeriod setIdDocumentNumbering(String documentNumberingId);
	String getDocumentType();
	DocumentNumberingPeriod setDocumentType(String documentType);
	Long getLastNumber();
	DocumentNumberingPeriod setLastNumber(Long lastNumber);
	Integer getYear();
	DocumentNumberingPeriod setYear(Integer year);
}
