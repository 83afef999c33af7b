/*
 * Stores five id strings and no document objects, so turning a link into documents needs a
 * separate lookup by id. No rule here makes exactly one of idBill and idPurchaseDocument non-null,
 * or exactly one of the two source ids; all four may be set, or all null, at once. The record
 * travels through an Android Parcel in field order and through JSON via the annotated accessors.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Links a bill or purchase document to the bill or purchase document it was made from.
 */
public class DocumentConnectionImpl implements DocumentConnection {
	/**
	 * Rebuilds a DocumentConnection through the Parcel constructor; the arrays it creates are
	 * typed to the interface.
	 */
	public static final Parcelable.Creator<DocumentConnection> CREATOR = new Parcelable.Creator<DocumentConnection>() {
		@Override
		public DocumentConnection createFromParcel(Parcel in) {
			return new DocumentConnectionImpl(in);
		}

		@Override
		public DocumentConnection[] newArray(int size) {
			return new DocumentConnection[size];
		}
	};

	public String id;
	public String idBill;
	public String idPurchaseDocument;
	public String idBillSource;
	public String idPurchaseDocumentSource;

	public DocumentConnectionImpl() {
	}

	/**
	 * Reads the five ids in the order writeToParcel writes them; a null id comes back as null.
	 */
	public DocumentConnectionImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		idBill = (String) in.readValue(String.class.getClassLoader());
		idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
		idBillSource = (String) in.readValue(String.class.getClassLoader());
		idPurchaseDocumentSource = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any new field must be written here and read in the Parcel constructor at the same position.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idBill);
		out.writeValue(idPurchaseDocument);
		out.writeValue(idBillSource);
		out.writeValue(idPurchaseDocumentSource);
	}

	/**
	 * Each JSON key equals the field name, and the getter and setter share it.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public DocumentConnection setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public DocumentConnection setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public String getIdPurchaseDocument() {
		return idPurchaseDocument;
	}

	@Override
	@JSONElement(name = "idPurchaseDocument", type = String.class)
	public DocumentConnection setIdPurchaseDocument(String idPurchaseDocument) {
		this.idPurchaseDocument = idPurchaseDocument;
		return this;
	}

	@Override
	@JSONElement(name = "idBillSource", type = String.class)
	public String getIdBillSource() {
		return idBillSource;
	}

	/**
	 * Setters store the id as given and return this. Setting one source id does not clear the
	 * other.
	 */
	@Override
	@JSONElement(name = "idBillSource", type = String.class)
	public DocumentConnection setIdBillSource(String idBillSource) {
		this.idBillSource = idBillSource;
		return this;
	}

	@Override
	@JSONElement(name = "idPurchaseDocumentSource", type = String.class)
	public String getIdPurchaseDocumentSource() {
		return idPurchaseDocumentSource;
	}

	@Override
	@JSONElement(name = "idPurchaseDocumentSource", type = String.class)
	public DocumentConnection setIdPurchaseDocumentSource(String idPurchaseDocumentSource) {
		this.idPurchaseDocumentSource = idPurchaseDocumentSource;
		return this;
	}
}
