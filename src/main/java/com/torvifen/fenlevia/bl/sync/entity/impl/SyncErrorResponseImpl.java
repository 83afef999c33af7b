/*
 * Describes a failed sync response: a message, an error type, the entity type as a string and the
 * client's copy of the entity, each mapped to a JSON key by annotated accessors. writeToParcel
 * writes these four values in order, and CREATOR reads them back in the same order into an
 * instance made by the int constructor, which passes 0 on to the SyncResponseImpl int constructor.
 * The fields are matched only by position, so the write list and the read list must change
 * together.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncErrorType;

import org.daltelin.framework.serialization.JSONElement;

public class SyncErrorResponseImpl extends SyncResponseImpl implements SyncErrorResponse {
	public String msg;
	/**
	 * Any of these fields may be null; writeValue records null and readValue returns it.
	 */
	public SyncErrorType errorType;
	public String entityType;
	public SynchronizedEntity clientEntity;

	@Override
	@JSONElement(name = "msg", type = String.class)
	public String getMsg() {
		return msg;
	}

	@Override
	@JSONElement(name = "errorType", type = SyncErrorType.class)
	public SyncErrorType getErrorType() {
		return errorType;
	}

	@Override
	@JSONElement(name = "entityType", type = String.class)
	public String getEntityType() {
		return entityType;
	}

	@Override
	@JSONElement(name = "clientEntity", type = SynchronizedEntityImpl.class)
	public SynchronizedEntity getClientEntity() {
		return clientEntity;
	}

	@Override
	@JSONElement(name = "msg", type = String.class)
	public SyncErrorResponse setMsg(String msg) {
		this.msg = msg;
		return this;
	}

	@JSONElement(name = "errorType", type = SyncErrorType.class)
	public SyncErrorResponse setErrorType(SyncErrorType errorType) {
		this.errorType = errorType;
		return this;
	}

	@JSONElement(name = "entityType", type = String.class)
	public SyncErrorResponse setEntityType(String entityType) {
		this.entityType = entityType;
		return this;
	}

	@Override
	@JSONElement(name = "clientEntity", type = SynchronizedEntityImpl.class)
	public SyncErrorResponse setClientEntity(SynchronizedEntity clientEntity) {
		this.clientEntity = clientEntity;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Order: msg, errorType, entityType, clientEntity.
		dest.writeValue(msg);
		dest.writeValue(errorType);
		dest.writeValue(entityType);
		dest.writeValue(clientEntity);
	}

	// Used by CREATOR; the argument is ignored.
	public SyncErrorResponseImpl(int i) {
		super(0);
	}

	public SyncErrorResponseImpl() {
	}

	public static final Parcelable.Creator<SyncErrorResponse> CREATOR = new Parcelable.Creator() {
		public SyncErrorResponse createFromParcel(Parcel in) {
			SyncErrorResponseImpl impl = new SyncErrorResponseImpl(0);
			impl.msg = (String) in.readValue(String.class.getClassLoader());
			impl.errorType = (SyncErrorType) in.readValue(SyncErrorType.class.getClassLoader());
			// entityType is a String read between the enum and the entity; moving it would shift
			// every later value.
			impl.entityType = (String) in.readValue(String.class.getClassLoader());
			impl.clientEntity = (SynchronizedEntity) in.readValue(SynchronizedEntity.class.getClassLoader());
			return impl;
		}

		public SyncErrorResponse[] newArray(int size) {
			return new SyncErrorResponse[size];
		}
	};
}
