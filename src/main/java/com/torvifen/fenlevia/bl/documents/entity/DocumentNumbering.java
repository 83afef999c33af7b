/*
 * Synced numbering record for a document type, holding a prefix, a suffix and a visibility value,
 * all as Strings; every setter returns the numbering for chaining.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Document numbering as the rest of the program sees it; DocumentNumberingImpl holds the data.
 */
public interface DocumentNumbering extends SynchronizedEntity {
	String getPrefix();
	DocumentNumbering setPrefix(String prefix);
	String getSuffix();
	DocumentNumbering setSuffix(String suffix);
	String getDocumentType();
	DocumentNumbering setDocumentType(String documentType);
	String getVisibility();
	DocumentNumbering setVisibility(String visibility);
}
