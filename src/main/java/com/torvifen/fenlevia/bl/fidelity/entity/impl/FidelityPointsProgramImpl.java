/*
 * Holds one points program's data as a mutable bean that moves across two boundaries. The
 * JSONElement annotations on each getter and setter pair map it to and from JSON. writeToParcel
 * and CREATOR.createFromParcel copy it through an Android Parcel using one fixed field order:
 * scalars and the account object first, then five lists each prefixed by a size, then selected.
 * Any change to one of the two parcel methods has to be mirrored in the other. Setters return this
 * so calls can be chained, and the public fields can also be assigned directly without them.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsProgramImpl implements FidelityPointsProgram {


	public Long id;


	/**
	 * This id is stored apart from the fidelityAccount object below, and no setter here updates
	 * one when the other changes, so nothing in this class keeps the two consistent.
	 */
	public Long idFidelityAccount;


	/**
	 * This is a wrapper Boolean, so it has three states: null, true and false. combinable and
	 * selected work the same way, and writeValue and readValue carry null through the parcel
	 * unchanged.
	 */
	public Boolean live;


	/**
	 * Like the other three Date fields, its accessor annotations map it to JSON as
	 * DateType.TIMESTAMP, and it goes through the parcel via writeValue as a Serializable object.
	 */
	public Date lastUpdate;


	public String name;


	public Date validityStartDate;


	public Date validityEndDate;


	public Date pointsValidityEndDate;


	/**
	 * BigDecimal keeps its exact unscaled value and scale, and it travels through the parcel as a
	 * Serializable value, so no precision is lost along the way.
	 */
	public BigDecimal pointsConversionFactor;


	public BigDecimal currencyConversionFactor;


	public Boolean combinable;


	/**
	 * This is a nullable Integer, and no range or ordering is enforced on it here.
	 */
	public Integer priority;


	/**
	 * The field is typed by the interface, while the JSON annotations on its accessors name
	 * FidelityAccountImpl as the concrete class to build.
	 */
	public FidelityAccount fidelityAccount;


	/**
	 * Each of the five list fields may be null or empty, and the parcel format keeps the two
	 * apart: null is written as size -1 and read back as a null field, while empty is written as
	 * size 0 and read back as an empty list.
	 */
	public List<FidelityPointsProgramFidelitySalesPoint> fidelitySalesPoints;


	public List<AppPromo> appPromos;


	public List<FidelityPrizeConfig> prizeConfigs;


	public List<FidelityPointsProgramFidelityCircuit> fidelityCircuits;


	public List<FidelityPointsAccount> fidelityPointsAccounts;


	/**
	 * This is the last value writeToParcel writes and the last one createFromParcel reads, after
	 * all five lists.
	 */
	public Boolean selected;


	/**
	 * Every field is left null, and no list is created up front, so each list getter returns null
	 * until a setter, direct assignment or the parcel reader fills it.
	 */
	public FidelityPointsProgramImpl(){

	}


	// Used by CREATOR; the argument is ignored
	public FidelityPointsProgramImpl(int i){

	}


	/*
	 * Getters and Setters
	 */

	/**
	 * 
	 * @return id
	 */
	@JSONElement(name = "id", type = Long.class)
	@Override
	public Long getId() {
		return this.id;
	}


	/**
	 * 
	 * @param id id
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "id", type = Long.class)
	public FidelityPointsProgram setId(Long id) {
		this.id = id;
		return this;
	}	


	/**
	 * 
	 * @return idFidelityAccount
	 */
	@JSONElement(name = "idFidelityAccount", type = Long.class)
	public Long getIdFidelityAccount() {
		return this.idFidelityAccount;
	}


	/**
	 * 
	 * @param idFidelityAccount idFidelityAccount
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "idFidelityAccount", type = Long.class)
	public FidelityPointsProgram setIdFidelityAccount(Long idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}	


	/**
	 * 
	 * @return live
	 */
	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return this.live;
	}


	/**
	 * 
	 * @param live live
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "live", type = Boolean.class)
	public FidelityPointsProgram setLive(Boolean live) {
		this.live = live;
		return this;
	}	


	/**
	 * 
	 * @return lastUpdate
	 */
	@JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getLastUpdate() {
		return this.lastUpdate;
	}


	/**
	 * 
	 * @param lastUpdate lastUpdate
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
	public FidelityPointsProgram setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}	


	/**
	 * 
	 * @return name
	 */
	@JSONElement(name = "name", type = String.class)
	@Override
	public String getName() {
		return this.name;
	}


	/**
	 * 
	 * @param name name
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "name", type = String.class)
	public FidelityPointsProgram setName(String name) {
		this.name = name;
		return this;
	}	


	/**
	 * 
	 * @return validityStartDate
	 */
	@JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getValidityStartDate() {
		return this.validityStartDate;
	}


	/**
	 * 
	 * @param validityStartDate validityStartDate
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public FidelityPointsProgram setValidityStartDate(Date validityStartDate) {
		this.validityStartDate = validityStartDate;
		return this;
	}	


	/**
	 * 
	 * @return validityEndDate
	 */
	@JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getValidityEndDate() {
		return this.validityEndDate;
	}


	/**
	 * 
	 * @param validityEndDate validityEndDate
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public FidelityPointsProgram setValidityEndDate(Date validityEndDate) {
		this.validityEndDate = validityEndDate;
		return this;
	}	


	/**
	 * 
	 * @return pointsValidityEndDate
	 */
	@JSONElement(name = "pointsValidityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getPointsValidityEndDate() {
		return this.pointsValidityEndDate;
	}


	/**
	 * 
	 * @param pointsValidityEndDate pointsValidityEndDate
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "pointsValidityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public FidelityPointsProgram setPointsValidityEndDate(Date pointsValidityEndDate) {
		this.pointsValidityEndDate = pointsValidityEndDate;
		return this;
	}	


	/**
	 * 
	 * @return pointsConversionFactor
	 */
	@JSONElement(name = "pointsConversionFactor", type = BigDecimal.class)
	@Override
	public BigDecimal getPointsConversionFactor() {
		return this.pointsConversionFactor;
	}


	/**
	 * 
	 * @param pointsConversionFactor pointsConversionFactor
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "pointsConversionFactor", type = BigDecimal.class)
	public FidelityPointsProgram setPointsConversionFactor(BigDecimal pointsConversionFactor) {
		this.pointsConversionFactor = pointsConversionFactor;
		return this;
	}	


	/**
	 * 
	 * @return currencyConversionFactor
	 */
	@JSONElement(name = "currencyConversionFactor", type = BigDecimal.class)
	@Override
	public BigDecimal getCurrencyConversionFactor() {
		return this.currencyConversionFactor;
	}


	/**
	 * 
	 * @param currencyConversionFactor currencyConversionFactor
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "currencyConversionFactor", type = BigDecimal.class)
	public FidelityPointsProgram setCurrencyConversionFactor(BigDecimal currencyConversionFactor) {
		this.currencyConversionFactor = currencyConversionFactor;
		return this;
	}	


	/**
	 * 
	 * @return combinable
	 */
	@JSONElement(name = "combinable", type = Boolean.class)
	@Override
	public Boolean getCombinable() {
		return this.combinable;
	}


	/**
	 * 
	 * @param combinable combinable
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "combinable", type = Boolean.class)
	public FidelityPointsProgram setCombinable(Boolean combinable) {
		this.combinable = combinable;
		return this;
	}	


	/**
	 * 
	 * @return priority
	 */
	@JSONElement(name = "priority", type = Integer.class)
	@Override
	public Integer getPriority() {
		return this.priority;
	}


	/**
	 * 
	 * @param priority priority
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "priority", type = Integer.class)
	public FidelityPointsProgram setPriority(Integer priority) {
		this.priority = priority;
		return this;
	}	


	/**
	 * 
	 * @return fidelityAccount
	 */
	@JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
	public FidelityAccount getFidelityAccount() {
		return this.fidelityAccount;
	}


	/**
	 * 
	 * @param fidelityAccount fidelityAccount
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
	public FidelityPointsProgram setFidelityAccount(FidelityAccount fidelityAccount) {
		this.fidelityAccount = fidelityAccount;
		return this;
	}	


	/**
	 * 
	 * @return fidelitySalesPoints
	 */
	@JSONElement(name = "fidelitySalesPoints", type = ArrayList.class, generic = FidelityPointsProgramFidelitySalesPointImpl.class)
	public List<FidelityPointsProgramFidelitySalesPoint> getFidelitySalesPoints() {
		// The stored reference itself is returned, so changes made through it alter this program's
		// list. The annotation tells the JSON mapping to build an ArrayList of
		// FidelityPointsProgramFidelitySalesPointImpl elements.
		return this.fidelitySalesPoints;
	}


	/**
	 * 
	 * @param fidelitySalesPoints fidelitySalesPoints
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "fidelitySalesPoints", type = ArrayList.class, generic = FidelityPointsProgramFidelitySalesPointImpl.class)
	public FidelityPointsProgram setFidelitySalesPoints(List<FidelityPointsProgramFidelitySalesPoint> fidelitySalesPoints) {
		// The caller's list is stored without copying, so this program and the caller share the
		// same list object.
		this.fidelitySalesPoints = fidelitySalesPoints;
		return this;
	}	


	/**
	 * 
	 * @return appPromos
	 */
	@JSONElement(name = "appPromos", type = ArrayList.class, generic = AppPromoImpl.class)
	public List<AppPromo> getAppPromos() {
		return this.appPromos;
	}


	/**
	 * 
	 * @param appPromos appPromos
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "appPromos", type = ArrayList.class, generic = AppPromoImpl.class)
	public FidelityPointsProgram setAppPromos(List<AppPromo> appPromos) {
		this.appPromos = appPromos;
		return this;
	}	


	/**
	 * 
	 * @return prizeConfigs
	 */
	@JSONElement(name = "prizeConfigs", type = ArrayList.class, generic = FidelityPrizeConfigImpl.class)
	public List<FidelityPrizeConfig> getPrizeConfigs() {
		return this.prizeConfigs;
	}


	/**
	 * 
	 * @param prizeConfigs prizeConfigs
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "prizeConfigs", type = ArrayList.class, generic = FidelityPrizeConfigImpl.class)
	public FidelityPointsProgram setPrizeConfigs(List<FidelityPrizeConfig> prizeConfigs) {
		this.prizeConfigs = prizeConfigs;
		return this;
	}	


	/**
	 * 
	 * @return fidelityCircuits
	 */
	@JSONElement(name = "fidelityCircuits", type = ArrayList.class, generic = FidelityPointsProgramFidelityCircuitImpl.class)
	@Override
	public List<FidelityPointsProgramFidelityCircuit> getFidelityCircuits() {
		return this.fidelityCircuits;
	}


	/**
	 * 
	 * @param fidelityCircuits fidelityCircuits
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "fidelityCircuits", type = ArrayList.class, generic = FidelityPointsProgramFidelityCircuitImpl.class)
	public FidelityPointsProgram setFidelityCircuits(List<FidelityPointsProgramFidelityCircuit> fidelityCircuits) {
		this.fidelityCircuits = fidelityCircuits;
		return this;
	}	


	/**
	 * 
	 * @return fidelityPointsAccounts
	 */
	@JSONElement(name = "fidelityPointsAccounts", type = ArrayList.class, generic = FidelityPointsAccountImpl.class)
	public List<FidelityPointsAccount> getFidelityPointsAccounts() {
		return this.fidelityPointsAccounts;
	}


	/**
	 * 
	 * @param fidelityPointsAccounts fidelityPointsAccounts
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "fidelityPointsAccounts", type = ArrayList.class, generic = FidelityPointsAccountImpl.class)
	public FidelityPointsProgram setFidelityPointsAccounts(List<FidelityPointsAccount> fidelityPointsAccounts) {
		this.fidelityPointsAccounts = fidelityPointsAccounts;
		return this;
	}	


	/**
	 * 
	 * @return selected
	 */
	@JSONElement(name = "selected", type = Boolean.class)
	@Override
	public Boolean getSelected() {
		return this.selected;
	}


	/**
	 * 
	 * @param selected selected
	 * @return this (FidelityPointsProgram instance)
	 */	
	@JSONElement(name = "selected", type = Boolean.class)
	@Override
	public FidelityPointsProgram setSelected(Boolean selected) {
		this.selected = selected;
		return this;
	}	



	/*
	 * CREATOR
	 */
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<FidelityPointsProgram> CREATOR = new Parcelable.Creator() {

		// Values are read in exactly the order writeToParcel wrote them, because a Parcel holds no
		// field names. Reading one value out of place shifts every later value onto the wrong
		// field, which leads to ClassCastException at the casts or to wrong data.
		@Override
		public FidelityPointsProgram createFromParcel(Parcel source) {

			FidelityPointsProgramImpl entity = new FidelityPointsProgramImpl(0);
			// id
			entity.setId((Long) source.readValue(Long.class.getClassLoader()));
			// idFidelityAccount
			entity.setIdFidelityAccount((Long) source.readValue(Long.class.getClassLoader()));
			// live
			entity.setLive((Boolean) source.readValue(Boolean.class.getClassLoader()));
			// lastUpdate
			entity.setLastUpdate((Date) source.readValue(Date.class.getClassLoader()));
			// name
			entity.setName((String) source.readValue(String.class.getClassLoader()));
			// validityStartDate
			entity.setValidityStartDate((Date) source.readValue(Date.class.getClassLoader()));
			// validityEndDate
			entity.setValidityEndDate((Date) source.readValue(Date.class.getClassLoader()));
			// pointsValidityEndDate
			entity.setPointsValidityEndDate((Date) source.readValue(Date.class.getClassLoader()));
			// pointsConversionFactor
			entity.setPointsConversionFactor((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));
			// currencyConversionFactor
			entity.setCurrencyConversionFactor((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));
			// combinable
			entity.setCombinable((Boolean) source.readValue(Boolean.class.getClassLoader()));
			// priority
			entity.setPriority((Integer) source.readValue(Integer.class.getClassLoader()));
			// fidelityAccount
			entity.setFidelityAccount((FidelityAccount) source.readValue(FidelityAccount.class.getClassLoader()));
			// fidelitySalesPoints
			int fidelitySalesPointsSize = source.readInt();
			// A size of -1 marks a list that was null when written. The setter is then skipped and
			// the field stays null from construction. A size of 2 makes the loop read two values,
			// and a size of 0 produces an empty list.
			if (fidelitySalesPointsSize >= 0) {
				// The parcel path builds a LinkedList while the JSON annotations declare
				// ArrayList, so the concrete list class depends on where the object came from, and
				// get(i) on a parcelled copy walks the list.
				List<FidelityPointsProgramFidelitySalesPoint> fidelitySalesPointsList = new LinkedList<FidelityPointsProgramFidelitySalesPoint>();
				for (int i = 0; i < fidelitySalesPointsSize; ++i) {
					// readValue determines each element's concrete class from what writeValue
					// stored; the interface's class loader is only used to resolve that class.
					fidelitySalesPointsList.add((FidelityPointsProgramFidelitySalesPoint) source
							.readValue(FidelityPointsProgramFidelitySalesPoint.class.getClassLoader()));
				}
				entity.setFidelitySalesPoints(fidelitySalesPointsList);
			}
			// appPromos
			int appPromosSize = source.readInt();
			// The remaining four lists repeat this same layout, in the order writeToParcel uses:
			// appPromos, prizeConfigs, fidelityCircuits, then fidelityPointsAccounts.
			if (appPromosSize >= 0) {
				List<AppPromo> appPromosList = new LinkedList<AppPromo>();
				for (int i = 0; i < appPromosSize; ++i) {
					appPromosList.add((AppPromo) source
							.readValue(AppPromo.class.getClassLoader()));
				}
				entity.setAppPromos(appPromosList);
			}
			// prizeConfigs
			int prizeConfigsSize = source.readInt();
			if (prizeConfigsSize >= 0) {
				List<FidelityPrizeConfig> prizeConfigsList = new LinkedList<FidelityPrizeConfig>();
				for (int i = 0; i < prizeConfigsSize; ++i) {
					prizeConfigsList.add((FidelityPrizeConfig) source
							.readValue(FidelityPrizeConfig.class.getClassLoader()));
				}
				entity.setPrizeConfigs(prizeConfigsList);
			}			
			// fidelityCircuits
			int fidelityCircuitsSize = source.readInt();
			if (fidelityCircuitsSize >= 0) {
				List<FidelityPointsProgramFidelityCircuit> fidelityCircuitsList = new LinkedList<FidelityPointsProgramFidelityCircuit>();
				for (int i = 0; i < fidelityCircuitsSize; ++i) {
					fidelityCircuitsList.add((FidelityPointsProgramFidelityCircuit) source
							.readValue(FidelityPointsProgramFidelityCircuit.class.getClassLoader()));
				}
				entity.setFidelityCircuits(fidelityCircuitsList);
			}
			// fidelityPointsAccounts
			int fidelityPointsAccountsSize = source.readInt();
			if (fidelityPointsAccountsSize >= 0) {
				List<FidelityPointsAccount> fidelityPointsAccountsList = new LinkedList<FidelityPointsAccount>();
				for (int i = 0; i < fidelityPointsAccountsSize; ++i) {
					fidelityPointsAccountsList.add((FidelityPointsAccount) source
							.readValue(FidelityPointsAccount.class.getClassLoader()));
				}
				entity.setFidelityPointsAccounts(fidelityPointsAccountsList);
			}
			// selected
			entity.setSelected((Boolean) source.readValue(Boolean.class.getClassLoader()));

			// Every value writeToParcel produced has been consumed by this point. Anything written
			// after it would be left in the parcel for the caller's next read.
			return entity;

		}

		// Parcelable.Creator requires this so the platform can allocate typed arrays of this
		// interface; every slot starts out null.
		@Override
		public FidelityPointsProgram[] newArray(int size) {
			return new FidelityPointsProgram[size];
		}

	};


	/*
	 * DESCRIBE CONTENTS
	 */
	@Override
	public int describeContents() {

		// Returning 0 declares that the parcelled data holds no special objects such as file
		// descriptors.
		return 0;

	}


	/*
	 * WRITE TO PARCELABLE
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// id
		dest.writeValue(getId());
		// idFidelityAccount
		dest.writeValue(getIdFidelityAccount());
		// live
		dest.writeValue(getLive());
		// lastUpdate
		dest.writeValue(getLastUpdate());
		// name
		dest.writeValue(getName());
		// validityStartDate
		dest.writeValue(getValidityStartDate());
		// validityEndDate
		dest.writeValue(getValidityEndDate());
		// pointsValidityEndDate
		dest.writeValue(getPointsValidityEndDate());
		// pointsConversionFactor
		dest.writeValue(getPointsConversionFactor());
		// currencyConversionFactor
		dest.writeValue(getCurrencyConversionFactor());
		// combinable
		dest.writeValue(getCombinable());
		// priority
		dest.writeValue(getPriority());
		// fidelityAccount
		dest.writeValue(getFidelityAccount());
		// fidelitySalesPoints
		List<FidelityPointsProgramFidelitySalesPoint> fidelitySalesPointsList = getFidelitySalesPoints();
		// A null list is encoded as -1 instead of being skipped, because the reader always
		// consumes one int at this position before deciding whether to read any elements.
		if (fidelitySalesPointsList != null) {
			// The size is written before the elements so the reader knows how many readValue calls
			// to make. For example, two sales points produce the int 2 followed by two values.
			dest.writeInt(fidelitySalesPointsList.size());
			for (FidelityPointsProgramFidelitySalesPoint fidelitySalesPoint : getFidelitySalesPoints()) {
				// writeValue stores each element's type along with it. An element whose class
				// writeValue cannot marshal makes this call throw a RuntimeException, and the
				// write stops there.
				dest.writeValue(fidelitySalesPoint);
			}
		} else {
			dest.writeInt(-1);
		}
		// appPromos
		List<AppPromo> appPromosList = getAppPromos();
		// The same sentinel-and-size layout is used for each remaining list, and their order here
		// has to match the reading order in createFromParcel.
		if (appPromosList != null) {
			dest.writeInt(appPromosList.size());
			for (AppPromo appPromo : getAppPromos()) {
				dest.writeValue(appPromo);
			}
		} else {
			dest.writeInt(-1);
		}
		// prizeConfigs
		List<FidelityPrizeConfig> prizeConfigsList = getPrizeConfigs();
		if(prizeConfigsList != null) { 
			dest.writeInt(prizeConfigsList.size());
			for (FidelityPrizeConfig prizeConfig : getPrizeConfigs()) {
				dest.writeValue(prizeConfig);
			}
		} else {
			dest.writeInt(-1);
		}		
		// fidelityCircuits
		List<FidelityPointsProgramFidelityCircuit> fidelityCircuitsList = getFidelityCircuits();
		if (fidelityCircuitsList != null) {
			dest.writeInt(fidelityCircuitsList.size());
			for (FidelityPointsProgramFidelityCircuit fidelityCircuit : getFidelityCircuits()) {
				dest.writeValue(fidelityCircuit);
			}
		} else {
			dest.writeInt(-1);
		}
		// fidelityPointsAccounts
		List<FidelityPointsAccount> fidelityPointsAccountsList = getFidelityPointsAccounts();
		if (fidelityPointsAccountsList != null) {
			dest.writeInt(fidelityPointsAccountsList.size());
			for (FidelityPointsAccount fidelityPointsAccount : getFidelityPointsAccounts()) {
				dest.writeValue(fidelityPointsAccount);
			}
		} else {
			dest.writeInt(-1);
		}		
		// selected
		dest.writeValue(getSelected());

	}

}
