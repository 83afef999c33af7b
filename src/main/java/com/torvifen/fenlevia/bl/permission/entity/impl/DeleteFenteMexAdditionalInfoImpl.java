/*
 * Holds two strings, idFenteMex and description, and moves them across Android Parcels and through
 * JSON accessors. writeToParcel and the CREATOR must agree on field count, order and type. Each
 * getter and its setter carry the same JSONElement key and type, and the setters return this so
 * calls can be chained.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DeleteFenteMexAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class DeleteFenteMexAdditionalInfoImpl implements DeleteFenteMexAdditionalInfo {

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
      // Zero means no special contents are flagged, since neither field holds a file descriptor.
      return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is idFenteMex then description. The CREATOR must read in exactly this
        // order, or the two strings arrive swapped.
        dest.writeValue(this.idFenteMex);
        dest.writeValue(this.description);
    }

	/**
	 * Android finds a public static final field named CREATOR to rebuild Parcelable objects, so
	 * the name and modifiers of this field must stay as they are.
	 */
	public static final Parcelable.Creator<DeleteFenteMexAdditionalInfo> CREATOR = new Parcelable.Creator<DeleteFenteMexAdditionalInfo>() {
		@Override
		public DeleteFenteMexAdditionalInfo createFromParcel(Parcel source) {
		    DeleteFenteMexAdditionalInfoImpl instance = new DeleteFenteMexAdditionalInfoImpl();
	        // readValue reads the type tag that writeValue stored, so a null idFenteMex comes back
	        // as null. Both slots are cast to String, so a reversed read order would not fail and
	        // would only swap the values.
	        instance.idFenteMex = (String) source.readValue(String.class.getClassLoader());
	        instance.description = (String) source.readValue(String.class.getClassLoader());
	        return instance;
		}

		@Override
		public DeleteFenteMexAdditionalInfo[] newArray(int size) {
			return new DeleteFenteMexAdditionalInfo[size];
		}
	};

	public String description;

    public String idFenteMex;

    /**
     * @return description
     */
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return this.description;
    }

    /**
     * @return idFenteMex
     */
    @JSONElement(name = "idFenteMex", type = String.class)
    public String getIdFenteMex() {
        return this.idFenteMex;
    }

    /**
     * @param description description
     */
    @JSONElement(name = "description", type = String.class)
    public DeleteFenteMexAdditionalInfo setDescription(String description) {
        this.description = description;
        // Returning this allows new
        // DeleteFenteMexAdditionalInfoImpl().setIdFenteMex(id).setDescription(text) to build an
        // instance in one expression.
        return this;
    }

    /**
     * @param idFenteMex idFenteMex
     */
    @JSONElement(name = "idFenteMex", type = String.class)
    public DeleteFenteMexAdditionalInfo setIdFenteMex(String idFenteMex) {
        this.idFenteMex = idFenteMex;
        return this;
    }

}
