/*
 * Holds the state of one table as a synchronized entity: amount, current and max course, last
 * service and opening times, busy seats, status, cover charge, opener user, the table itself and a
 * parent table id. Values enter through the full constructor, the setters or a Parcel, and leave
 * through the getters or writeToParcel. The Parcel path writes the base entity fields first and
 * then the thirteen own fields in a fixed order, which the Parcel constructor reads back in the
 * same order. Each getter and its setter share one JSONElement name and type, and the two date
 * properties are marked as timestamps.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.TableStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * The implementation of {@link TableStatus}
 * 
 */
public class TableStatusImpl extends SynchronizedEntityImpl implements TableStatus {
	
	// ********************************************************************************************
	// Property Variables
	// ********************************************************************************************
	
	/**
	 * The table amount
	 */
	private BigDecimal mAmount;
	
	/**
	 * The current course 
	 */
	private Integer mCurrentCourse;
	
	/**
	 * The last service time.
	 */
	private Date mLastServiceTime;
	
	/**
	 * The max course
	 */
	private Integer mMaxCourse;
	
	/**
	 * The opening time
	 */
	private Date mOpeningTime;
	
	/**
	 * Number of busy seats.
	 */
	private Integer mSeatsBusy;
	
	/**
	 * The current status associated.
	 */
	private String mStatus;
	
	
	/**
	 * The id of the coverCharge
	 */
	private String mIdCoverCharge;
		
	/**
	 * The cover charge
	 */
	private CoverCharge mCoverCharge;
	
	/**
	 * The id of the user that opened this table
	 */
	private String mIdOpenerUser;
	
	/**
	 * The id of the table
	 */
	private String mIdTable;
	
	/**
	 * The table 
	 */
	private Table mATable;
	
	/**
	 * The id of the parent table
	 */
	private String mIdParentTable;
	
	
	
	
	// ********************************************************************************************
	// Parcelable
	// ********************************************************************************************
	/**
	 * Parcelable creator.
	 */
	public static final Parcelable.Creator<TableStatus> CREATOR = new Parcelable.Creator<TableStatus>() {
		
		
	// @formatter:off
	    public TableStatus createFromParcel(Parcel pIn) {
	        // Rebuilds an instance by running the Parcel constructor, which reads the base fields
	        // and then each own field in the order writeToParcel wrote them.
	        return new TableStatusImpl( pIn);
	    }
	    
	    public TableStatus[] newArray(int pSize) {
	        // Returns an array of the requested size with every slot null, for the caller to fill.
	        return new TableStatus[ pSize];
	    }
	    
	 //@formatter:on
	
	    };
	    
	    /**
	     * Zero tells Android the parcel holds no file descriptors or other special objects.
	     */
	    public int describeContents() {
	        return 0;
	    }
	    
	    /**
	     * Each field goes through writeValue, which records a type tag with the value, so null
	     * fields come back as null. This order is the contract with the Parcel constructor:
	     * adding, removing or swapping a line here without the same change there shifts every
	     * later field on reading.
	     */
	    public void writeToParcel( Parcel pDest, int pFlags) {
	        // Must stay first, because the Parcel constructor calls super(pIn) before it reads any
	        // own field.
	        super.writeToParcel( pDest, pFlags);
	        pDest.writeValue( mAmount);
	        pDest.writeValue( mCurrentCourse);
	        pDest.writeValue( mLastServiceTime);
	        pDest.writeValue( mMaxCourse);
	        pDest.writeValue( mOpeningTime);
	        pDest.writeValue( mSeatsBusy);
	        pDest.writeValue( mStatus);
	        pDest.writeValue( mIdCoverCharge);
	        // The cover charge and table objects are written as whole values next to their ids, so
	        // both the id and the object travel in the parcel.
	        pDest.writeValue( mCoverCharge);
	        pDest.writeValue( mIdOpenerUser);
	        pDest.writeValue( mIdTable);
	        pDest.writeValue( mATable);
	        pDest.writeValue( mIdParentTable);
	    }
	    
    	/**
	 * Builds a new empty instance (useful in reflection).
	 */
	public TableStatusImpl() {
	}

	/**
	 * Builds a new instance.
	 *
	 * @param pId                                  the id
	 * @param pCreationTime                        the creation time
	 * @param pCanceled                            <code>true</code> if the entity is canceled, <code>false</code> otherwise
	 * @param pSyncVersion                         the version
	 * @param pRegisteredId                        the registered id
	 */
	public TableStatusImpl(final BigDecimal pAmount, final Integer pCurrentCourse, final Date pLastServiceTime, final Integer pMaxCourse, final Date pOpeningTime, final Integer pSeatsBusy, final String pStatus, final String pIdCoverCharge, final CoverCharge pCoverCharge, final String pIdOpenerUser, final String pIdTable, final Table pATable, final String pIdParentTable, final Long pId, final Date pCreationTime, final Boolean pCanceled, final Long pSyncVersion, final String pRegisteredId) {
		// The last five arguments go to the base entity; the thirteen before them are stored
		// exactly as passed, with no checks, so nulls are kept.
		super(pId, pCreationTime, pCanceled, pSyncVersion, pRegisteredId);
		
		mAmount = pAmount;
		mCurrentCourse = pCurrentCourse;
		mLastServiceTime = pLastServiceTime;
		mMaxCourse = pMaxCourse;
		mOpeningTime = pOpeningTime;
		mSeatsBusy = pSeatsBusy;
		mStatus = pStatus;
		mIdCoverCharge = pIdCoverCharge;
		mCoverCharge = pCoverCharge;
		mIdOpenerUser = pIdOpenerUser;
		mIdTable = pIdTable;
		mATable = pATable;
		mIdParentTable = pIdParentTable;
		
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pIn a parcel
	 */
	public TableStatusImpl(final Parcel pIn) {
		// Reads the base fields before any own field, matching writeToParcel, which writes them
		// first.
		super(pIn);
		// Each read casts to the type written at the same position. A type mismatch throws
		// ClassCastException, but two neighbours of the same type fail silently: swapping the
		// currentCourse and maxCourse reads would exchange their values, for example current 2 and
		// max 4 would come back as current 4 and max 2.
		mAmount = (BigDecimal) pIn.readValue(BigDecimal.class.getClassLoader());
		mCurrentCourse = (Integer) pIn.readValue(Integer.class.getClassLoader());
		mLastServiceTime = (Date) pIn.readValue(Date.class.getClassLoader());
		mMaxCourse = (Integer) pIn.readValue(Integer.class.getClassLoader());
		mOpeningTime = (Date) pIn.readValue(Date.class.getClassLoader());
		mSeatsBusy = (Integer) pIn.readValue(Integer.class.getClassLoader());
		mStatus = (String) pIn.readValue(String.class.getClassLoader());
		mIdCoverCharge = (String) pIn.readValue(String.class.getClassLoader());
		// The class loader of the interface type is passed so readValue can resolve the concrete
		// class stored for the cover charge, and likewise for the table below.
		mCoverCharge = (CoverCharge) pIn.readValue(CoverCharge.class.getClassLoader());
		mIdOpenerUser = (String) pIn.readValue(String.class.getClassLoader());
		mIdTable = (String) pIn.readValue(String.class.getClassLoader());
		mATable = (Table) pIn.readValue(Table.class.getClassLoader());
		mIdParentTable = (String) pIn.readValue(String.class.getClassLoader());
	}

	
	/**
	 * Each getter and its setter carry the same JSONElement name and type. Object-valued
	 * properties name the concrete classes TableImpl and CoverChargeImpl as their type, so
	 * renaming a property or changing its type must be done on both methods.
	 */
	@JSONElement(name = "aTable", type = com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl.class)
	public Table getATable(){
		return mATable;
	}
	@JSONElement(name = "amount", type = java.math.BigDecimal.class)
	public BigDecimal getAmount(){
		return mAmount;
	}
	@JSONElement(name = "coverCharge", type = com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl.class)
	public CoverCharge getCoverCharge(){
		return mCoverCharge;
	}
	@JSONElement(name = "currentCourse", type = java.lang.Integer.class)
	public Integer getCurrentCourse(){
		return mCurrentCourse;
	}
	@JSONElement(name = "idCoverCharge", type = java.lang.String.class)
	public String getIdCoverCharge(){
		return mIdCoverCharge;
	}
	@JSONElement(name = "idOpenerUser", type = java.lang.String.class)
	public String getIdOpenerUser(){
		return mIdOpenerUser;
	}
	@JSONElement(name = "idParentTable", type = java.lang.String.class)
	public String getIdParentTable(){
		return mIdParentTable;
	}
	@JSONElement(name = "idTable", type = java.lang.String.class)
	public String getIdTable(){
		return mIdTable;
	}
	/**
	 * The two date properties, lastServiceTime and openingTime, are the only ones marked
	 * DateType.TIMESTAMP, and their setters carry the same marking.
	 */
	@JSONElement(name = "lastServiceTime", type = java.util.Date.class, dateType = DateType.TIMESTAMP)
	public Date getLastServiceTime(){
		return mLastServiceTime;
	}
	@JSONElement(name = "maxCourse", type = java.lang.Integer.class)
	public Integer getMaxCourse(){
		return mMaxCourse;
	}
	@JSONElement(name = "openingTime", type = java.util.Date.class, dateType = DateType.TIMESTAMP)
	public Date getOpeningTime(){
		return mOpeningTime;
	}
	@JSONElement(name = "seatsBusy", type = java.lang.Integer.class)
	public Integer getSeatsBusy(){
		return mSeatsBusy;
	}
	@JSONElement(name = "status", type = java.lang.String.class)
	public String getStatus(){
		return mStatus;
	}
	/**
	 * Setters keep the passed reference, with no copy or check, and return this typed as
	 * TableStatus so further calls can be made on the result. A Date passed in stays shared, so
	 * later changes the caller makes to it show here.
	 */
	@JSONElement(name = "aTable", type = com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl.class)
	public TableStatus setATable(Table pATable){
		mATable = pATable;
		return this;
	}
	@JSONElement(name = "amount", type = java.math.BigDecimal.class)
	public TableStatus setAmount(BigDecimal pAmount){
		mAmount = pAmount;
		return this;
	}
	/**
	 * Setting the cover charge object leaves idCoverCharge unchanged, and the reverse is also
	 * true; the two are separate fields.
	 */
	@JSONElement(name = "coverCharge", type = com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl.class)
	public TableStatus setCoverCharge(CoverCharge pCoverCharge){
		mCoverCharge = pCoverCharge;
		return this;
	}
	@JSONElement(name = "currentCourse", type = java.lang.Integer.class)
	public TableStatus setCurrentCourse(Integer pCurrentCourse){
		mCurrentCourse = pCurrentCourse;
		return this;
	}
	@JSONElement(name = "idCoverCharge", type = java.lang.String.class)
	public TableStatus setIdCoverCharge(String pIdCoverCharge){
		mIdCoverCharge = pIdCoverCharge;
		return this;
	}
	@JSONElement(name = "idOpenerUser", type = java.lang.String.class)
	public TableStatus setIdOpenerUser(String pIdOpenerUser){
		mIdOpenerUser = pIdOpenerUser;
		return this;
	}
	@JSONElement(name = "idParentTable", type = java.lang.String.class)
	public TableStatus setIdParentTable(String pIdParentTable){
		mIdParentTable = pIdParentTable;
		return this;
	}
	/**
	 * idTable and aTable are also independent: setIdTable leaves the Table object untouched.
	 */
	@JSONElement(name = "idTable", type = java.lang.String.class)
	public TableStatus setIdTable(String pIdTable){
		mIdTable = pIdTable;
		return this;
	}
	@JSONElement(name = "lastServiceTime", type = java.util.Date.class, dateType = DateType.TIMESTAMP)
	public TableStatus setLastServiceTime(Date pLastServiceTime){
		mLastServiceTime = pLastServiceTime;
		return this;
	}
	@JSONElement(name = "maxCourse", type = java.lang.Integer.class)
	public TableStatus setMaxCourse(Integer pMaxCourse){
		mMaxCourse = pMaxCourse;
		return this;
	}
	@JSONElement(name = "openingTime", type = java.util.Date.class, dateType = DateType.TIMESTAMP)
	public TableStatus setOpeningTime(Date pOpeningTime){
		mOpeningTime = pOpeningTime;
		return this;
	}
	@JSONElement(name = "seatsBusy", type = java.lang.Integer.class)
	public TableStatus setSeatsBusy(Integer pSeatsBusy){
		mSeatsBusy = pSeatsBusy;
		return this;
	}
	@JSONElement(name = "status", type = java.lang.String.class)
	public TableStatus setStatus(String pStatus){
		mStatus = pStatus;
		return this;
	}
}
