/*
 * Synchronized entity holding a description and a boxed local flag; setters return the reason so
 * calls chain.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Document reason as the rest of the program sees it; DocumentReasonImpl holds the data.
 */
public interface DocumentReason extends SynchronizedEntity {
	String getDescription();
	Boolean getLocal();
	DocumentReason setDescription(String item);
	DocumentReason setLocal(Boolean item);
}
