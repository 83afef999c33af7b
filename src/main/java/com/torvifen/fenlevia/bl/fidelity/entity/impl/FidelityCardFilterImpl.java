/*
 * Carries the criteria of a fidelity-card search: several arrays of ids, one device id, a
 * free-text query, an array of card codes, and the start and limit values. Each annotated
 * criterion has a getter and a chained setter that map it to a JSON key. For parcelling, every
 * array is written as its length followed by its elements, or as -1 when the array is null. The
 * CREATOR reads the fields back in the same order and rebuilds each array at exactly the length it
 * was sent with.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCardFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCardFilterImpl implements FidelityCardFilter {

	/**
	 * Holds any number of ids. A null array and an empty array stay distinct across parcelling,
	 * sent as -1 and 0 respectively.
	 */
	public Long[] id;
	/**
	 * A single value, written with writeValue and no length prefix, unlike the array fields around
	 * it.
	 */
	public Long idDevice;
	public Long[] idFidelityAccount;
	public Long[] idFidelitySalesPoint;
	public Long[] idFidelityCustomer;
	public Long[] idFidelityCircuit;
	public String query;
	public String[] code;
	// Paging sent beside the filter by the backend; null sends none.
	public Integer start;
	public Integer limit;

	public FidelityCardFilterImpl() {

		super();

	}

	/**
	 * Long[].class tells the framework to handle this key as an array of Long rather than a single
	 * value.
	 */
	@JSONElement(name = "id", type = Long[].class)
	public Long[] getId() {

		return this.id;

	}

	/**
	 * Returns this typed as the interface, so several criteria can be set in one chained
	 * expression.
	 */
	@JSONElement(name = "id", type = Long[].class)
	public FidelityCardFilter setId(Long[] id) {

		this.id = id;
		return this;

	}

	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {

		return this.idDevice;

	}

	@JSONElement(name = "idDevice", type = Long.class)
	@Override
	public FidelityCardFilter setIdDevice(Long idDevice) {

		this.idDevice = idDevice;
		return this;

	}

	@JSONElement(name = "idFidelityAccount", type = Long[].class)
	public Long[] getIdFidelityAccount() {

		return this.idFidelityAccount;

	}

	@JSONElement(name = "idFidelityAccount", type = Long[].class)
	public FidelityCardFilter setIdFidelityAccount(Long[] idFidelityAccount) {

		this.idFidelityAccount = idFidelityAccount;
		return this;

	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public Long[] getIdFidelitySalesPoint() {

		return this.idFidelitySalesPoint;

	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public FidelityCardFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {

		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;

	}

	@JSONElement(name = "idFidelityCustomer", type = Long[].class)
	public Long[] getIdFidelityCustomer() {

		return this.idFidelityCustomer;

	}

	@JSONElement(name = "idFidelityCustomer", type = Long[].class)
	public FidelityCardFilter setIdFidelityCustomer(Long[] idFidelityCustomer) {

		this.idFidelityCustomer = idFidelityCustomer;
		return this;

	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public Long[] getIdFidelityCircuit() {

		return this.idFidelityCircuit;

	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public FidelityCardFilter setIdFidelityCircuit(Long[] idFidelityCircuit) {

		this.idFidelityCircuit = idFidelityCircuit;
		return this;

	}

	@JSONElement(name = "query", type = String.class)
	public String getQuery() {

		return this.query;

	}

	@JSONElement(name = "query", type = String.class)
	public FidelityCardFilter setQuery(String query) {

		this.query = query;
		return this;

	}

	@JSONElement(name = "code", type = String[].class)
	public String[] getCode() {

		return this.code;

	}

	@JSONElement(name = "code", type = String[].class)
	@Override
	public FidelityCardFilter setCode(String[] code) {

		this.code = code;
		return this;

	}

	@Override
	public int describeContents() {

		return 0;

	}

	/**
	 * The order is fixed: id, idDevice, idFidelityAccount, idFidelitySalesPoint,
	 * idFidelityCustomer, idFidelityCircuit, query, code, start, limit. createFromParcel reads the
	 * fields in the same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// For id = {5L, 9L} this writes 2, then 5 and 9, while a null array writes only -1. Null
		// elements inside the array are kept, because each element goes through writeValue.
		if(this.id!=null) {

			dest.writeInt(this.id.length);
			for(Long id:this.id)
				dest.writeValue(id);

		}
		else {

			dest.writeInt(-1);

		}
		dest.writeValue(this.idDevice);

		if(this.idFidelityAccount!=null) {

			dest.writeInt(this.idFidelityAccount.length);
			for(Long idFidelityAccount:this.idFidelityAccount)
				dest.writeValue(idFidelityAccount);

		}
		else {

			dest.writeInt(-1);

		}

		if(this.idFidelitySalesPoint!=null) {

			dest.writeInt(this.idFidelitySalesPoint.length);
			for(Long idFidelitySalesPoint:this.idFidelitySalesPoint)
				dest.writeValue(idFidelitySalesPoint);

		}
		else {

			dest.writeInt(-1);

		}

		if(this.idFidelityCustomer!=null) {

			dest.writeInt(this.idFidelityCustomer.length);
			for(Long idFidelityCustomer:this.idFidelityCustomer)
				dest.writeValue(idFidelityCustomer);

		}
		else {

			dest.writeInt(-1);

		}

		if(this.idFidelityCircuit!=null) {

			dest.writeInt(this.idFidelityCircuit.length);
			for(Long idFidelityCircuit:this.idFidelityCircuit)
				dest.writeValue(idFidelityCircuit);

		}
		else {

			dest.writeInt(-1);

		}

		dest.writeValue(this.query);

		if(this.code!=null) {

			dest.writeInt(this.code.length);
			for(String code:this.code)
				dest.writeValue(code);

		}
		else {

			dest.writeInt(-1);

		}

		// The start and limit fields go last. They are Integer, so writeValue keeps a null start
		// or limit as null.
		dest.writeValue(this.start);
		dest.writeValue(this.limit);

	}

	public static final Parcelable.Creator<FidelityCardFilter>CREATOR=new Parcelable.Creator<FidelityCardFilter>() {

		@Override
		public FidelityCardFilter createFromParcel(Parcel in) {

			FidelityCardFilterImpl object=new FidelityCardFilterImpl();

			// A size of 0 builds a zero-length array. The -1 written for a null array fails the >=
			// 0 test and leaves the field null.
			int idSize=in.readInt();
			if(idSize>=0) {

				// The array is allocated at the size read and filled by index, so exactly idSize
				// values are consumed before the next field is read.
				object.id=new Long[idSize];
				for(int idIndex=0;idIndex<idSize;++idIndex)
					object.id[idIndex]=(Long)in.readValue(Long.class.getClassLoader());

			}
			object.idDevice=(Long)in.readValue(Long.class.getClassLoader());

			int idFidelityAccountSize=in.readInt();
			if(idFidelityAccountSize>=0) {

				object.idFidelityAccount=new Long[idFidelityAccountSize];
				for(int idFidelityAccountIndex=0;idFidelityAccountIndex<idFidelityAccountSize;++idFidelityAccountIndex)
					object.idFidelityAccount[idFidelityAccountIndex]=(Long)in.readValue(Long.class.getClassLoader());

			}

			int idFidelitySalesPointSize=in.readInt();
			if(idFidelitySalesPointSize>=0) {

				object.idFidelitySalesPoint=new Long[idFidelitySalesPointSize];
				for(int idFidelitySalesPointIndex=0;idFidelitySalesPointIndex<idFidelitySalesPointSize;++idFidelitySalesPointIndex)
					object.idFidelitySalesPoint[idFidelitySalesPointIndex]=(Long)in.readValue(Long.class.getClassLoader());

			}

			int idFidelityCustomerSize=in.readInt();
			if(idFidelityCustomerSize>=0) {

				object.idFidelityCustomer=new Long[idFidelityCustomerSize];
				for(int idFidelityCustomerIndex=0;idFidelityCustomerIndex<idFidelityCustomerSize;++idFidelityCustomerIndex)
					object.idFidelityCustomer[idFidelityCustomerIndex]=(Long)in.readValue(Long.class.getClassLoader());

			}

			int idFidelityCircuitSize=in.readInt();
			if(idFidelityCircuitSize>=0) {

				object.idFidelityCircuit=new Long[idFidelityCircuitSize];
				for(int idFidelityCircuitIndex=0;idFidelityCircuitIndex<idFidelityCircuitSize;++idFidelityCircuitIndex)
					object.idFidelityCircuit[idFidelityCircuitIndex]=(Long)in.readValue(Long.class.getClassLoader());

			}
			object.query=(String)in.readValue(String.class.getClassLoader());

			int codeSize=in.readInt();
			if(codeSize>=0) {

				object.code=new String[codeSize];
				for(int codeIndex=0;codeIndex<codeSize;++codeIndex)
					object.code[codeIndex]=(String)in.readValue(String.class.getClassLoader());

			}
			// Read last, matching their position after the code array in writeToParcel.
			object.start=(Integer)in.readValue(Integer.class.getClassLoader());
			object.limit=(Integer)in.readValue(Integer.class.getClassLoader());

			return object;

		}

		@Override
		public FidelityCardFilter[]newArray(int size) {

			// Called by the Android framework to size typed arrays of cards filters. Slots start
			// out null.
			return new FidelityCardFilter[size];

		}

	};

}
