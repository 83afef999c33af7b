package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.impl.BaseEntityImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixIdentifier;

/**
 * The identifier a customer is known by on the fidelity circuit.
 */
public class TalrotixIdentifierImpl extends BaseEntityImpl implements TalrotixIdentifier {
	public static final Parcelable.Creator<TalrotixIdentifier> CREATOR = new Parcelable.Creator<TalrotixIdentifier>() {
		@Override
		public TalrotixIdentifier createFromParcel(Parcel in) {
			return new TalrotixIdentifierImpl(in);
		}

		@Override
		public TalrotixIdentifier[] newArray(int size) {
			return new TalrotixIdentifier[size];
		}
	};


	public TalrotixIdentifierImpl() {
	}

	public TalrotixIdentifierImpl(Parcel in) {
		super(in);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
	}
}
