/*
 * Payment device entity built on SynchronizedEntityImpl. The parent writes and reads its own
 * parcel state first, then this class adds description, config, model and the list of device
 * bindings, in that order. JSON goes through the annotated accessors, which name ArrayList of
 * AlroVioMapImpl as the concrete list type.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A payment device (card terminal or cash drawer) of the sales point: its model, description, JSON config and the payment types it handles.
 */
public class AlroVioImpl extends SynchronizedEntityImpl implements AlroVio {
	/**
	 * Rebuilds devices from a parcel through the parcel constructor, typed as the AlroVio
	 * interface.
	 */
	public static final Parcelable.Creator<AlroVio> CREATOR = new Parcelable.Creator<AlroVio>() {
		@Override
		public AlroVio createFromParcel(Parcel in) {
			return new AlroVioImpl(in);
		}

		@Override
		public AlroVio[] newArray(int size) {
			return new AlroVio[size];
		}
	};

	public String description;
	public String config;
	public String model;
	/**
	 * Held by reference; setAlroVioMap does not copy, so the caller and the device share the same
	 * list.
	 */
	public List<AlroVioMap> alroVioMap;

	public AlroVioImpl() {
	}

	public AlroVioImpl(Parcel in) {
		// super(in) must run first because writeToParcel calls super.writeToParcel before writing
		// this class's fields.
		super(in);
		description = (String) in.readValue(String.class.getClassLoader());
		config = (String) in.readValue(String.class.getClassLoader());
		model = (String) in.readValue(String.class.getClassLoader());
		// The list goes through readValue with the AlroVioMapImpl class loader so its parcelable
		// elements can be resolved; the cast to the generic list is unchecked.
		alroVioMap = (List<AlroVioMap>) in.readValue(AlroVioMapImpl.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(description);
		out.writeValue(config);
		out.writeValue(model);
		// A null list is written as a null value and reads back as null, not as an empty list.
		out.writeValue(alroVioMap);
	}

	@Override
	@JSONElement(name = "description", type = String.class)
	public String getDescription() {
		return description;
	}

	@Override
	@JSONElement(name = "description", type = String.class)
	public AlroVio setDescription(String description) {
		this.description = description;
		return this;
	}

	@Override
	@JSONElement(name = "config", type = String.class)
	public String getConfig() {
		return config;
	}

	@Override
	@JSONElement(name = "config", type = String.class)
	public AlroVio setConfig(String config) {
		this.config = config;
		return this;
	}

	@Override
	@JSONElement(name = "model", type = String.class)
	public String getModel() {
		return model;
	}

	@Override
	@JSONElement(name = "model", type = String.class)
	public AlroVio setModel(String model) {
		this.model = model;
		return this;
	}

	@Override
	@JSONElement(name = "alroVioMap", type = ArrayList.class, generic = AlroVioMapImpl.class)
	public List<AlroVioMap> getAlroVioMap() {
		return alroVioMap;
	}

	@Override
	@JSONElement(name = "alroVioMap", type = ArrayList.class, generic = AlroVioMapImpl.class)
	public AlroVio setAlroVioMap(List<AlroVioMap> alroVioMap) {
		this.alroVioMap = alroVioMap;
		return this;
	}
}
