/*
 * Declares Parcelable customer filter criteria with chaining setters; the nested
 * CustomerQueryFilter from getQuery has no setter here, unlike id, external id, live, local and
 * clock.
 */
package com.torvifen.fenlevia.bl.customer.entity;

import android.os.Parcelable;

/**
 * Customer filter as the rest of the program sees it; CustomerFilterImpl holds the data.
 */
public interface CustomerFilter extends Parcelable {
	Long getClock();
	String[] getExternalId();
	String[] getId();
	Boolean getLive();
	Boolean getLocal();
	CustomerQueryFilter getQuery();
	CustomerFilter setClock(Long clock);
	CustomerFilter setExternalId(String[] externalIds);
	CustomerFilter setId(String[] ids);
	CustomerFilter setLive(Boolean live);
	CustomerFilter setLocal(Boolean local);
}
