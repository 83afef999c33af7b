/*
 * Holds two optional string-array filters, one by id and one by purchase document id, and carries
 * them across Android Parcels. writeToParcel writes each array as a length followed by its
 * elements, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrderFilter;

public class PurchaseOrderFilterImpl implements PurchaseOrderFilter {

	public String[] id;

	public String[] idPurchaseDocument;

	/**
	 * Costruttore
	 */
	public PurchaseOrderFilterImpl() {
		super();
	}

	/**
	 * Costruttore usato dal CREATOR del Parcelable
	 */
	public PurchaseOrderFilterImpl(int i) {
	}

	/**
	 * Serve a filtrare per id
	 * @return id Ritorna il valore attuale del parametro id
	 */
	@Override
	public final String[] getId() {
		return this.id;
	}

	/**
	 * Serve a filtrare per idPurchaseDocument
	 * @return idPurchaseDocument Ritorna il valore attuale del parametro idPurchaseDocument
	 */
	@Override
	public final String[] getIdPurchaseDocument() {
		return this.idPurchaseDocument;
	}
	
	/* Parcelable */
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// A length of -1 marks a null array, while an empty array writes 0 and no elements, so the
		// reader can tell null from empty. For example, {"a","b"} writes 2, "a", "b".
		if (id != null) {
			dest.writeInt(id.length);
			for (String id : this.id) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		// This array comes second because createFromParcel reads id first.
		if (idPurchaseDocument != null) {
			dest.writeInt(idPurchaseDocument.length);
			for (String idPurchaseDocument : this.idPurchaseDocument) {
				dest.writeValue(idPurchaseDocument);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	public static final Parcelable.Creator<PurchaseOrderFilter> CREATOR = new Parcelable.Creator<PurchaseOrderFilter>() {
	
		@Override
		public PurchaseOrderFilter createFromParcel(Parcel source) {
			// The int constructor leaves both arrays null until the reads below fill them.
			final PurchaseOrderFilterImpl purchaseOrderFilter = new PurchaseOrderFilterImpl(0);
			
			int id_size = source.readInt();
			// Only a negative size leaves the field null; a size of 0 yields an empty array.
			if (id_size >= 0) {
				purchaseOrderFilter.id = new String[id_size];
				for (int i = 0; i < id_size; i++) {
					purchaseOrderFilter.id[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			
			int idPurchaseDocument_size = source.readInt();
			if (idPurchaseDocument_size >= 0) {
				purchaseOrderFilter.idPurchaseDocument = new String[idPurchaseDocument_size];
				for (int i = 0; i < idPurchaseDocument_size; i++) {
					purchaseOrderFilter.idPurchaseDocument[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}

			return purchaseOrderFilter;
		}
	
		@Override
		public PurchaseOrderFilter[] newArray(int size) {
			return new PurchaseOrderFilter[size];
		}
	
	};

}
