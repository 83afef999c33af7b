/*
 * Holds one printer row (description, DAOPrinterModel and configuration string) on top of the
 * synchronized-entity state of its base class and sends it through Android's Parcel. writeToParcel
 * and CREATOR first let the base class handle its part, then move id, description, model and
 * config in the same order.
 */
package com.torvifen.fenlevia.dal.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;
import com.torvifen.fenlevia.dal.printer.entity.enumeration.DAOPrinterModel;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOPrinter
 */
public class DAOPrinterImpl extends DAOSynchronizedEntityImpl implements DAOPrinter {

	public static final Parcelable.Creator<DAOPrinter> CREATOR = new Parcelable.Creator<DAOPrinter>() {
		@Override
		public DAOPrinter createFromParcel(Parcel in) {
			DAOPrinterImpl impl = new DAOPrinterImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.description = (String) in.readValue(String.class.getClassLoader());
			// model is an enum that writeValue stores as a Serializable, so it is read back with
			// its own class's loader; it comes back null if it was null when written.
			impl.model = (DAOPrinterModel) in.readValue(DAOPrinterModel.class.getClassLoader());
			impl.config = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOPrinter[] newArray(int size) {
			return new DAOPrinter[size];
		}
	};

	public String id;
	public String description;
	public DAOPrinterModel model;
	/**
	 * config is kept as an opaque string; nothing here parses it.
	 */
	public String config;

	public DAOPrinterImpl() {
	}

	public DAOPrinterImpl(Parcel in) {
		super(in);
	}

	public DAOPrinterImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
		dest.writeValue(model);
		dest.writeValue(config);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public DAOPrinterModel getModel() {
		return model;
	}

	@Override
	public String getConfig() {
		return config;
	}
}
