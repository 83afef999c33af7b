/*
 * Describes one circuit record: ids, a live flag, a timestamp, a name, a variation, free reload
 * settings, a nested department and two child lists. It is serializable through JSON-annotated
 * accessors and as an Android Parcelable. On the parcel, the fourteen single values go through
 * writeValue and readValue in declaration order, and then each list follows as a size prefix and
 * its elements. A null list is written as -1 and read back as null, and a non-null list is always
 * rebuilt as a LinkedList. writeToParcel and CREATOR share this fixed layout and must be edited
 * together.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityReloadAmount;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Setters store their arguments by reference and return this, with no validation or defaults, so a
 * newly constructed instance has every field null.
 */
public class FidelityCircuitImpl implements FidelityCircuit {

    public FidelityCircuitImpl() {}
    
	// ATTRIBUTES
	public Long id;
	public Long idFidelityAccount;
	public Long idFidelitySalesPoint;
	public Boolean live;
	/**
	 * The JSON annotation marks this as a TIMESTAMP date; on the parcel the Date goes through
	 * writeValue as a Serializable.
	 */
	public Date lastUpdate;
	public String name;
	/**
	 * Its annotation gives precision 5, the same as freeReloadThreshold, while freeReloadBonus is
	 * annotated with precision 2.
	 */
	public BigDecimal variation;
	public String externalId;
	public Boolean freeReloadEnabled;
	public BigDecimal freeReloadBonus;
	public BigDecimal freeReloadThreshold;
	/**
	 * This string id sits beside the freeReloadDepartment object. Nothing here keeps the two
	 * consistent, so setting one leaves the other unchanged.
	 */
	public String freeReloadIdDepartment;
	public Boolean appDefault;
	public Department freeReloadDepartment;
	/**
	 * The annotation names ArrayList with FidelityReloadAmountImpl elements, but after a parcel
	 * round trip this field holds a LinkedList.
	 */
	public List<FidelityReloadAmount> reloadAmounts;
	public List<FidelityIdentifier> fidelityIdentifiers;
	
	// GETTERS N SETTERS
	@JSONElement(name="id", type=Long.class)
	public Long getId() {
		return id;
	}
	
	@JSONElement(name="id", type=Long.class)
	public FidelityCircuit setId(Long id) {
		this.id = id;
		return this;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long.class)
	public Long getIdFidelityAccount() {
		return idFidelityAccount;
	}
	
	@JSONElement(name="idFidelityAccount", type=Long.class)
	public FidelityCircuit setIdFidelityAccount(Long idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long.class)
	public Long getIdFidelitySalesPoint() {
		return idFidelitySalesPoint;
	}
	
	@JSONElement(name="idFidelitySalesPoint", type=Long.class)
	public FidelityCircuit setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public Boolean getLive() {
		return live;
	}
	
	@JSONElement(name="live", type=Boolean.class)
	public FidelityCircuit setLive(Boolean live) {
		this.live = live;
		return this;
	}
	
	@JSONElement(name="lastUpdate", type=Date.class, dateType=DateType.TIMESTAMP)
	public Date getLastUpdate() {
		return lastUpdate;
	}
	
	@JSONElement(name="lastUpdate", type=Date.class, dateType=DateType.TIMESTAMP)
	public FidelityCircuit setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}
	
	@JSONElement(name="name", type=String.class)
	public String getName() {
		return name;
	}
	
	@JSONElement(name="name", type=String.class)
	public FidelityCircuit setName(String name) {
		this.name = name;
		return this;
	}
	
	@Override
	@JSONElement(name="variation", type=BigDecimal.class, precision=5)
	public BigDecimal getVariation() {
		return variation;
	}
	
	@JSONElement(name="variation", type=BigDecimal.class, precision=5)
	public FidelityCircuit setVariation(BigDecimal variation) {
		this.variation = variation;
		return this;
	}
	
	@JSONElement(name="externalId", type=String.class)
	public String getExternalId() {
		return externalId;
	}
	
	@JSONElement(name="externalId", type=String.class)
	public FidelityCircuit setExternalId(String externalId) {
		this.externalId = externalId;
		return this;
	}
	
	@JSONElement(name="freeReloadEnabled", type=Boolean.class)
	public Boolean getFreeReloadEnabled() {
		return freeReloadEnabled;
	}
	
	@JSONElement(name="freeReloadEnabled", type=Boolean.class)
	public FidelityCircuit setFreeReloadEnabled(Boolean freeReloadEnabled) {
		this.freeReloadEnabled = freeReloadEnabled;
		return this;
	}
	
	@JSONElement(name="freeReloadBonus", type=BigDecimal.class, precision=2)
	public BigDecimal getFreeReloadBonus() {
		return freeReloadBonus;
	}
	
	@JSONElement(name="freeReloadBonus", type=BigDecimal.class, precision=2)
	public FidelityCircuit setFreeReloadBonus(BigDecimal freeReloadBonus) {
		this.freeReloadBonus = freeReloadBonus;
		return this;
	}
	
	@JSONElement(name="freeReloadThreshold", type=BigDecimal.class, precision=5)
	public BigDecimal getFreeReloadThreshold() {
		return freeReloadThreshold;
	}
	
	@JSONElement(name="freeReloadThreshold", type=BigDecimal.class, precision=5)
	public FidelityCircuit setFreeReloadThreshold(BigDecimal freeReloadThreshold) {
		this.freeReloadThreshold = freeReloadThreshold;
		return this;
	}
	
	@JSONElement(name="freeReloadIdDepartment", type=String.class)
	public String getFreeReloadIdDepartment() {
		return freeReloadIdDepartment;
	}
	
	@JSONElement(name="freeReloadIdDepartment", type=String.class)
	public FidelityCircuit setFreeReloadIdDepartment(String freeReloadIdDepartment) {
		this.freeReloadIdDepartment = freeReloadIdDepartment;
		return this;
	}
	
	@JSONElement(name="appDefault", type=Boolean.class)
	public Boolean getAppDefault() {
		return appDefault;
	}
	
	@JSONElement(name="appDefault", type=Boolean.class)
	public FidelityCircuit setAppDefault(Boolean appDefault) {
		this.appDefault = appDefault;
		return this;
	}
	
	@JSONElement(name="freeReloadDepartment", type=DepartmentImpl.class)
	public Department getFreeReloadDepartment() {
		return freeReloadDepartment;
	}
	
	@JSONElement(name="freeReloadDepartment", type=DepartmentImpl.class)
	public FidelityCircuit setFreeReloadDepartment(Department freeReloadDepartment) {
		this.freeReloadDepartment = freeReloadDepartment;
		return this;
	}
	
	@JSONElement(name="reloadAmounts", type=ArrayList.class, generic=FidelityReloadAmountImpl.class)
	public List<FidelityReloadAmount> getReloadAmounts() {
		return reloadAmounts;
	}
	
	@JSONElement(name="reloadAmounts", type=ArrayList.class, generic=FidelityReloadAmountImpl.class)
	public FidelityCircuit setReloadAmounts(List<FidelityReloadAmount> reloadAmounts) {
		this.reloadAmounts = reloadAmounts;
		return this;
	}
	
	@JSONElement(name="fidelityIdentifiers", type=ArrayList.class, generic=FidelityIdentifierImpl.class)
	public List<FidelityIdentifier> getFidelityIdentifiers() {
		return fidelityIdentifiers;
	}
	
	@JSONElement(name="fidelityIdentifiers", type=ArrayList.class, generic=FidelityIdentifierImpl.class)
	public FidelityCircuit setFidelityIdentifiers(List<FidelityIdentifier> fidelityIdentifiers) {
		this.fidelityIdentifiers = fidelityIdentifiers;
		return this;
	}
	
	// PARCELABLE
	public static final Parcelable.Creator<FidelityCircuit> CREATOR = new Parcelable.Creator<FidelityCircuit>() {
        @Override
        public final FidelityCircuit createFromParcel(Parcel source) {
            FidelityCircuitImpl v = new FidelityCircuitImpl();
			// Reads mirror writeToParcel: fourteen single values in field order, then
			// reloadAmounts and fidelityIdentifiers. A new field must take the same position on
			// both sides.
			v.id = (Long) source.readValue(Long.class.getClassLoader());
			v.idFidelityAccount = (Long) source.readValue(Long.class.getClassLoader());
			v.idFidelitySalesPoint = (Long) source.readValue(Long.class.getClassLoader());
			v.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
			v.lastUpdate = (Date) source.readValue(Date.class.getClassLoader());
			v.name = (String) source.readValue(String.class.getClassLoader());
			v.variation = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			v.externalId = (String) source.readValue(String.class.getClassLoader());
			v.freeReloadEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
			v.freeReloadBonus = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			v.freeReloadThreshold = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			v.freeReloadIdDepartment = (String) source.readValue(String.class.getClassLoader());
			v.appDefault = (Boolean) source.readValue(Boolean.class.getClassLoader());
			// The department is cast to the interface, and its class is resolved through the
			// Department class loader given to readValue.
			v.freeReloadDepartment = (Department) source.readValue(Department.class.getClassLoader());
			// Example: three amounts were written as 3 and then three values, so a LinkedList is
			// created and filled by three add calls. A prefix of -1 leaves the field null.
			int reloadAmountsLen = source.readInt();
			if (reloadAmountsLen >= 0) {
				v.reloadAmounts = new LinkedList<>();
				for (int i=0; i<reloadAmountsLen; i++) {
					// Each element comes back through readValue and is cast to the interface; a
					// null element written by the loop in writeToParcel is added as null.
					v.reloadAmounts.add((FidelityReloadAmount) source.readValue(FidelityReloadAmount.class.getClassLoader()));
				}
			}
			int fidelityIdentifiersLen = source.readInt();
			if (fidelityIdentifiersLen >= 0) {
				// Same size-prefixed layout as reloadAmounts, read after it because writeToParcel
				// writes it after it.
				v.fidelityIdentifiers = new LinkedList<>();
				for (int i=0; i<fidelityIdentifiersLen; i++) {
					v.fidelityIdentifiers.add((FidelityIdentifier) source.readValue(FidelityIdentifier.class.getClassLoader()));
				}
			}
            return v;
        }

        @Override
        public final FidelityCircuit[] newArray(int size) {
            return new FidelityCircuit[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The single-value fields go first, each type-tagged by writeValue, so nulls need no extra
        // marker.
        dest.writeValue(id);
		dest.writeValue(idFidelityAccount);
		dest.writeValue(idFidelitySalesPoint);
		dest.writeValue(live);
		dest.writeValue(lastUpdate);
		dest.writeValue(name);
		dest.writeValue(variation);
		dest.writeValue(externalId);
		dest.writeValue(freeReloadEnabled);
		dest.writeValue(freeReloadBonus);
		dest.writeValue(freeReloadThreshold);
		dest.writeValue(freeReloadIdDepartment);
		dest.writeValue(appDefault);
		dest.writeValue(freeReloadDepartment);
		if (reloadAmounts != null) {
				// size() is written before the elements so the reader knows how many readValue
				// calls to make; the -1 below stands for a null list, not an empty one.
				dest.writeInt(reloadAmounts.size());
				for (FidelityReloadAmount v : reloadAmounts) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
		if (fidelityIdentifiers != null) {
				dest.writeInt(fidelityIdentifiers.size());
				for (FidelityIdentifier v : fidelityIdentifiers) {
					dest.writeValue(v);
				}
			} else {
				dest.writeInt(-1);
			}
	}
}
