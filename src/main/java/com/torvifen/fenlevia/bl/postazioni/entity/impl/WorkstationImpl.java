/*
 * Implements a workstation as a synchronized entity that can be written to an Android Parcel, with
 * JSONElement-annotated accessors. Scalar and object fields go through writeValue and readValue in
 * a fixed order. The binding list follows as a length prefix and then one value per binding.
 * Setters assign and return the workstation, and getBinding hands out the held list, so edits to
 * that list change the workstation.
 */
package com.torvifen.fenlevia.bl.postazioni.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Workstation entity. The base class fields are written to the parcel first and read back first.
 */
public class WorkstationImpl extends SynchronizedEntityImpl implements Workstation {

	/**
	 * Public static field that Parcel looks up to rebuild a workstation, including one nested
	 * inside a binding's parcel.
	 */
	public static final Parcelable.Creator<Workstation> CREATOR = new Parcelable.Creator<Workstation>() {
		@Override
		public Workstation createFromParcel(Parcel in) {
			return new WorkstationImpl(in);
		}

		@Override
		public Workstation[] newArray(int size) {
			return new Workstation[size];
		}
	};

	private String mName;
	private String mIdPrinter;
	private Printer mPrinter;
	private String mKMonitorId;
	private Boolean mActive;
	private String mIdRoom;
	private Boolean mConflict;
	/**
	 * May be null, empty or filled; the parcel format keeps null and empty apart.
	 */
	private List<WorkstationBinding> mBinding;

	/**
	 * Leaves every field of this class null, including the binding list.
	 */
	public WorkstationImpl() {
		super();
	}

	/**
	 * Reads in the order writeToParcel writes: name, printer id, printer, monitor id, active, room
	 * id, conflict, then the binding count and the bindings.
	 */
	public WorkstationImpl(Parcel in) {
		super(in);
		mName = (String) in.readValue(String.class.getClassLoader());
		mIdPrinter = (String) in.readValue(String.class.getClassLoader());
		mPrinter = (Printer) in.readValue(Printer.class.getClassLoader());
		mKMonitorId = (String) in.readValue(String.class.getClassLoader());
		mActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		mIdRoom = (String) in.readValue(String.class.getClassLoader());
		mConflict = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// A count of -1 stands for a null list, so mBinding stays null, while 0 gives an empty
		// list. Example: a list of two bindings was written as 2 followed by two values, so the
		// loop reads two entries.
		int size = in.readInt();
		if (size >= 0) {
			// Rebuilt as a LinkedList whatever list type was written, so get(i) on a parcelled
			// workstation walks the list from one end.
			mBinding = new LinkedList<>();
			for (int i = 0; i < size; i++) {
				// Each element goes through readValue, so a null written as an element comes back
				// as a null entry.
				mBinding.add((WorkstationBinding) in.readValue(WorkstationBinding.class.getClassLoader()));
			}
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mName);
		dest.writeValue(mIdPrinter);
		dest.writeValue(mPrinter);
		dest.writeValue(mKMonitorId);
		dest.writeValue(mActive);
		dest.writeValue(mIdRoom);
		dest.writeValue(mConflict);
		// Writes -1 for a null list so the reader can tell it from an empty one. The count must
		// come before the elements because the reader sizes its loop from it.
		if (mBinding != null) {
			dest.writeInt(mBinding.size());
			for (WorkstationBinding item : mBinding) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * Each getter and setter pair shares one JSONElement name and type; keep them equal when
	 * renaming a property.
	 */
	@JSONElement(name = "name", type = String.class)
	@Override
	public String getName() {
		return mName;
	}

	@JSONElement(name = "name", type = String.class)
	@Override
	public Workstation setName(String name) {
		mName = name;
		return this;
	}

	@JSONElement(name = "idPrinter", type = String.class)
	@Override
	public String getIdPrinter() {
		return mIdPrinter;
	}

	@JSONElement(name = "idPrinter", type = String.class)
	@Override
	public Workstation setIdPrinter(String idPrinter) {
		mIdPrinter = idPrinter;
		return this;
	}

	/**
	 * PrinterImpl is named as the concrete type behind the Printer-typed field.
	 */
	@JSONElement(name = "printer", type = PrinterImpl.class)
	@Override
	public Printer getPrinter() {
		return mPrinter;
	}

	@JSONElement(name = "printer", type = PrinterImpl.class)
	@Override
	public Workstation setPrinter(Printer printer) {
		// Setting the Printer object does not change mIdPrinter; the id and the object are kept
		// separately, and callers keep them consistent.
		mPrinter = printer;
		return this;
	}

	@JSONElement(name = "kMonitorId", type = String.class)
	@Override
	public String getKMonitorId() {
		return mKMonitorId;
	}

	@JSONElement(name = "kMonitorId", type = String.class)
	@Override
	public Workstation setKMonitorId(String kMonitorId) {
		mKMonitorId = kMonitorId;
		return this;
	}

	@JSONElement(name = "active", type = Boolean.class)
	@Override
	public Boolean getActive() {
		return mActive;
	}

	@JSONElement(name = "active", type = Boolean.class)
	@Override
	public Workstation setActive(Boolean active) {
		mActive = active;
		return this;
	}

	@JSONElement(name = "idRoom", type = String.class)
	@Override
	public String getIdRoom() {
		return mIdRoom;
	}

	@JSONElement(name = "idRoom", type = String.class)
	@Override
	public Workstation setIdRoom(String idRoom) {
		mIdRoom = idRoom;
		return this;
	}

	@JSONElement(name = "conflict", type = Boolean.class)
	@Override
	public Boolean getConflict() {
		return mConflict;
	}

	@JSONElement(name = "conflict", type = Boolean.class)
	@Override
	public Workstation setConflict(Boolean conflict) {
		mConflict = conflict;
		return this;
	}

	/**
	 * The annotation names ArrayList of WorkstationBindingImpl, whereas the Parcel constructor
	 * builds a LinkedList, so code should rely only on the List interface.
	 */
	@JSONElement(name = "binding", type = ArrayList.class, generic = WorkstationBindingImpl.class)
	@Override
	public List<WorkstationBinding> getBinding() {
		// Returns the held list, not a copy.
		return mBinding;
	}

	@JSONElement(name = "binding", type = ArrayList.class, generic = WorkstationBindingImpl.class)
	@Override
	public Workstation setBinding(List<WorkstationBinding> binding) {
		// Stores the caller's list as is, so later changes the caller makes to it show up here
		// too.
		mBinding = binding;
		return this;
	}
}
