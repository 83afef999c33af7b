/*
 * Parcelable metadata with a scope and two REST endpoints, one for starting a transaction and one
 * for its status. Setters return the metadata for chaining.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteMetadataImpl, as its callers use it.
 */
public interface PosteMetadata extends Parcelable {
    String getScope();
    PosteMetadata setScope(String scope);
    String getInittransactionRestEndpoint();
    PosteMetadata setInittransactionRestEndpoint(String inittransactionRestEndpoint);
    String getStatustransactionRestEndpoint();
    PosteMetadata setStatustransactionRestEndpoint(String statustransactionRestEndpoint);
}
