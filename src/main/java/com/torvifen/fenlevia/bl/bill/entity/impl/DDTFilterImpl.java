/*
 * Carries a read-only filter made of an id list and one purchase-document id through Android
 * Parcels. The CREATOR rebuilds the id array from a count, where -1 means null, and then reads the
 * single id as a tagged value, in the order writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DDTFilter;

public class DDTFilterImpl implements DDTFilter {

	public static final Parcelable.Creator<DDTFilter> CREATOR = new Parcelable.Creator<DDTFilter>() {
		@Override
		public DDTFilter createFromParcel(Parcel in) {
			DDTFilterImpl impl = new DDTFilterImpl();
			int idLen = in.readInt();
			if (idLen >= 0) {
				impl.id = new String[idLen];
				for (int i = 0; i < idLen; ++i) {
					impl.id[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			// This is a single String, not an array, so it is read as one tagged value after the
			// array block and may be null.
			impl.idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DDTFilter[] newArray(int size) {
			return new DDTFilter[size];
		}
	};
	public String[] id;
	public String idPurchaseDocument;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		if (id != null) {
			dest.writeInt(id.length);
			for (String obj: id) {
				dest.writeValue(obj);
			}
		} else {
			dest.writeInt(-1);
		}
		dest.writeValue(idPurchaseDocument);
	}

	@Override
	public final String[] getId() {
		return id;
	}

	@Override
	public final String getIdPurchaseDocument() {
		return idPurchaseDocument;
	}
}
