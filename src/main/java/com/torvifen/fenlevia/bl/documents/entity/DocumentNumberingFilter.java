/*
 * Query criteria over document numberings, passed as a Parcelable; every setter returns the filter
 * so criteria can be chained.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import android.os.Parcelable;

/**
 * Document numbering filter as the rest of the program sees it; DocumentNumberingFilterImpl holds the data.
 */
public interface DocumentNumberingFilter extends Parcelable {
	String[] getId();
	DocumentNumberingFilter setId(String[] idDocumentNumberings);
	Long getClock();
	DocumentNumberingFilter setClock(Long clock);
	String getPrefix();
	DocumentNumberingFilter setPrefix(String prefix);
	String getSuffix();
	DocumentNumberingFilter setSuffix(String suffix);
	String getDocumentType();
	DocumentNumberingFilter setDocumentType(String documentType);
	/**
	 * isNullPrefix and isNullSuffix are Booleans kept apart from prefix and suffix, so whether a
	 * value is absent is a separate criterion from matching its text.
	 */
	Boolean getIsNullPrefix();
	DocumentNumberingFilter setIsNullPrefix(Boolean isNullPrefix);
	Boolean getIsNullSuffix();
	DocumentNumberingFilter setIsNullSuffix(Boolean isNullSuffix);
	Boolean getLive();
	DocumentNumberingFilter setLive(Boolean live);
}
