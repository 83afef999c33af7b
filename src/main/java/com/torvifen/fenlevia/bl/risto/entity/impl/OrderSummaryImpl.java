/*
 * Represents one order summary on top of the synchronized-entity fields inherited from
 * SynchronizedEntityImpl: opening and closing times, covers, table, opener user, cover charge
 * references, amount, device, code, table object and reservation. The data moves two ways. As a
 * Parcelable, the parent's fields are written and read before this class's twelve values. Through
 * JSON, the JSONElement annotations pair each getter with a setter under the same name and type.
 * Setters return the instance so values can be chained, and any field may be null.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OrderSummaryImpl extends SynchronizedEntityImpl implements OrderSummary {

	public OrderSummaryImpl() {
		super();
	}

	public OrderSummaryImpl(Date openingTime, Date closingTime, Integer covers,
			String idTable, String idOpenerUser, String idCoverCharge,
			String idCoverChargeBillItem, BigDecimal amount, Long idDevice,
			String code, Table ristoTable, String idReservation, Long id,
			Date timestamp, Boolean deleted, Long revision, String token) {
		// The last five arguments go to the parent entity; the other twelve are stored here by
		// reference without checks.
		super(id, timestamp, deleted, revision, token);
		mOpeningTime = openingTime;
		mClosingTime = closingTime;
		mCovers = covers;
		mIdTable = idTable;
		mIdOpenerUser = idOpenerUser;
		mIdCoverCharge = idCoverCharge;
		mIdCoverChargeBillItem = idCoverChargeBillItem;
		mAmount = amount;
		mIdDevice = idDevice;
		mCode = code;
		mRistoTable = ristoTable;
		mIdReservation = idReservation;
	}
	

	/* BEGIN Parcelable */
	public OrderSummaryImpl(Parcel parcel) {
		// The parent must consume its fields first because writeToParcel writes them first;
		// reading this class's values before them would misalign every field.
		super(parcel);
		// Each value is read in exactly the order writeToParcel emits it, so a new field must be
		// added at the same position in both methods.
		mOpeningTime = (Date)parcel.readValue(Date.class.getClassLoader());
		mClosingTime = (Date)parcel.readValue(Date.class.getClassLoader());
		mCovers = (Integer)parcel.readValue(Integer.class.getClassLoader());
		mIdTable = (String)parcel.readValue(String.class.getClassLoader());
		mIdOpenerUser = (String)parcel.readValue(String.class.getClassLoader());
		mIdCoverCharge = (String)parcel.readValue(String.class.getClassLoader());
		mIdCoverChargeBillItem = (String)parcel.readValue(String.class.getClassLoader());
		mAmount = (BigDecimal)parcel.readValue(BigDecimal.class.getClassLoader());
		mIdDevice = (Long)parcel.readValue(Long.class.getClassLoader());
		mCode = (String)parcel.readValue(String.class.getClassLoader());
		// readValue rebuilds the table object from whatever writeValue recorded for it, using
		// Table's class loader to resolve the class.
		mRistoTable = (Table)parcel.readValue(Table.class.getClassLoader());
		mIdReservation = (String)parcel.readValue(String.class.getClassLoader());
	}
    
	/**
	 * Lets Android recreate an order summary from a parcel, typed as the OrderSummary interface.
	 */
	public static final android.os.Parcelable.Creator<OrderSummary> CREATOR = new android.os.Parcelable.Creator<OrderSummary>(){
        @Override public OrderSummary createFromParcel(Parcel parcel) {return new OrderSummaryImpl(parcel);}
        @Override public OrderSummary[] newArray(int size) {return new OrderSummary[size];}
    };

    /**
     * Returns 0 because no special contents, such as file descriptors, are declared.
     */
    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel parcel, int flags) {
    	// Writes the inherited fields first, so the Parcel constructor's super(parcel) call finds
    	// them at the start.
    	super.writeToParcel(parcel, flags);
    	parcel.writeValue(mOpeningTime);
    	parcel.writeValue(mClosingTime);
    	parcel.writeValue(mCovers);
    	parcel.writeValue(mIdTable);
    	parcel.writeValue(mIdOpenerUser);
    	parcel.writeValue(mIdCoverCharge);
    	parcel.writeValue(mIdCoverChargeBillItem);
    	// BigDecimal and Date are not Parcel primitives, so writeValue falls back to its generic
    	// serialization for them; null values are still encoded and read back as null.
    	parcel.writeValue(mAmount);
    	parcel.writeValue(mIdDevice);
    	parcel.writeValue(mCode);
    	parcel.writeValue(mRistoTable);
    	parcel.writeValue(mIdReservation);
    }
    /* END Parcelable */

    /* BEGIN Getter */
    private String mIdReservation;
    @JSONElement(name="idReservation", type=String.class)
    @Override
    public String getIdReservation() {
    	return mIdReservation;
    }
    
    private Table mRistoTable;
    /**
     * The JSON type is TableImpl rather than the declared Table, which gives the serializer a
     * concrete class for this value; the matching setter repeats the same type.
     */
    @JSONElement(name="ristoTable", type=TableImpl.class)
    @Override
    public Table getRistoTable() {
    	return mRistoTable;
    }

    private String mCode;
    @JSONElement(name="code", type=String.class)
    @Override
    public String getCode() {
    	return mCode;
    }

    private Long mIdDevice;
    @JSONElement(name="idDevice", type=Long.class)
    @Override
    public Long getIdDevice() {
    	return mIdDevice;
    }

    private BigDecimal mAmount;
    @JSONElement(name="amount", type=BigDecimal.class)
    @Override
    public BigDecimal getAmount() {
    	return mAmount;
    }

    private String mIdCoverChargeBillItem;
    @JSONElement(name="idCoverChargeBillItem", type=String.class)
    @Override
    public String getIdCoverChargeBillItem() {
    	return mIdCoverChargeBillItem;
    }

    private String mIdCoverCharge;
    @JSONElement(name="idCoverCharge", type=String.class)
    @Override
    public String getIdCoverCharge() {
    	return mIdCoverCharge;
    }

    private String mIdOpenerUser;
    @JSONElement(name="idOpenerUser", type=String.class)
    @Override
	public String getIdOpenerUser() {
		return mIdOpenerUser;
	}

    private String mIdTable;
    @JSONElement(name="idTable", type=String.class)
    @Override
    public String getIdTable() {
    	return mIdTable;
    }

    private Integer mCovers;
    @JSONElement(name="covers", type=Integer.class)
    @Override
	public Integer getCovers() {
		return mCovers;
	}

	private Date mClosingTime;
	/**
	 * The dateType DATETIME appears on both the getter and the setter of each time field, so
	 * reading and writing JSON use the same date setting.
	 */
	@JSONElement(name="closingTime", type=Date.class, dateType=DateType.DATETIME)
	@Override
	public Date getClosingTime() {
		return mClosingTime;
	}

	private Date mOpeningTime;
    @JSONElement(name="openingTime", type=Date.class, dateType=DateType.DATETIME)
	@Override
	public Date getOpeningTime() {
		return mOpeningTime;
	}

	
	/* END Getter */

    /* BEGIN Setter */
	@JSONElement(name="openingTime", type=Date.class, dateType=DateType.DATETIME)
	@Override
    public OrderSummary setOpeningTime(Date openingTime) {
	    // Each setter repeats its getter's JSON name and type, so a rename must change both
	    // annotations together or the two directions stop matching.
	    mOpeningTime = openingTime;
	    return this;
    }

	@JSONElement(name="closingTime", type=Date.class, dateType=DateType.DATETIME)
	@Override
    public OrderSummary setClosingTime(Date closingTime) {
	    mClosingTime = closingTime;
	    return this;
    }

	@JSONElement(name="covers", type=Integer.class)
	@Override
	public OrderSummary setCovers(Integer covers) {
		mCovers = covers;
		return this;
	}

	@JSONElement(name="idTable", type=String.class)
	@Override
    public OrderSummary setIdTable(String idTable) {
	    mIdTable = idTable;
	    return this;
    }

	@JSONElement(name="idOpenerUser", type=String.class)
	@Override
	public OrderSummary setIdOpenerUser(String idOpenerUser) {
		mIdOpenerUser = idOpenerUser;
		return this;
	}

	@JSONElement(name="idCoverCharge", type=String.class)
	@Override
	public OrderSummary setIdCoverCharge(String idCoverCharge) {
		mIdCoverCharge = idCoverCharge;
		return this;
	}

	@JSONElement(name="idCoverChargeBillItem", type=String.class)
	@Override
	public OrderSummary setIdCoverChargeBillItem(
			String idCoverChargeBillItem) {
		mIdCoverChargeBillItem = idCoverChargeBillItem;
		return this;
	}

	@JSONElement(name="amount", type=BigDecimal.class)
	@Override
	public OrderSummary setAmount(BigDecimal amount) {
		mAmount = amount;
		return this;
	}

	@JSONElement(name="idDevice", type=Long.class)
	@Override
	public OrderSummary setIdDevice(Long idDevice) {
		mIdDevice = idDevice;
		return this;
	}

	@JSONElement(name="code", type=String.class)
	@Override
	public OrderSummary setCode(String code) {
		mCode = code;
		return this;
	}

	@JSONElement(name="ristoTable", type=TableImpl.class)
	@Override
	public OrderSummary setRistoTable(Table ristoTable) {
		// Stores the table reference as given; it is not linked to mIdTable, so the two can be set
		// independently.
		mRistoTable = ristoTable;
		return this;
	}

	@JSONElement(name="idReservation", type=String.class)
	@Override
	public OrderSummary setIdReservation(String idReservation) {
		// Returns this, like every setter here, so calls can be chained on one summary.
		mIdReservation = idReservation;
		return this;
	}

	/* END Setter */

}
