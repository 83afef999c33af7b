/*
 * Holds filter criteria for stock movement queries: four id arrays, a live flag, clock values, a
 * datetime range and a pending sync quantity. The fields are public and set directly, and final
 * getters return them as they are. writeToParcel and the CREATOR move the criteria across a
 * Parcel. Each array is written as its length and elements, or as -1 when null, followed by the
 * scalar fields as tagged values. Reading follows the same sequence, so a field added on one side
 * must be added at the same position on the other.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.StockMovementFilter;

import java.math.BigDecimal;
import java.util.Date;

public class StockMovementFilterImpl implements StockMovementFilter {
	
	public String[] ids;
	public String[] idStockStatuses;
	public String[] idUserApps;
	public String[] idPurchaseDocuments;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Date datetimeFrom;
	public Date datetimeTo;
	public BigDecimal quantityDeltaSyncPending;
	
	
	public StockMovementFilterImpl() {
		
	}
	
	/**
	 * Its argument is unused; createFromParcel builds instances through it with 0 before filling
	 * the fields.
	 */
	public StockMovementFilterImpl(int i) {
		
	}
	
	/**
	 * Like the other array getters, this returns the field array itself, so any change a caller
	 * makes to its elements shows up in this filter.
	 */
	@Override
	public final String[] getId() {
		return ids;
	}
	
	@Override
	public final String[] getIdStockStatus() {
		return idStockStatuses;
	}
	
	@Override
	public final String[] getIdUserApp() {
		return idUserApps;
	}
	
	@Override
	public final String[] getIdPurchaseDocument() {
		return idPurchaseDocuments;
	}
	
	@Override
	public final Boolean getLive() {
		return live;
	}
	
	@Override
	public final Long getClock() {
		return clock;
	}
	
	@Override
	public final Long getClockFrom() {
		return clockFrom;
	}
	
	@Override
	public final Long getClockTo() {
		return clockTo;
	}
	
	@Override
	public final Long getZeroClock() {
		return zeroClock;
	}
	
	@Override
	public final Date getDatetimeFrom() {
		return datetimeFrom;
	}
	
	@Override
	public final Date getDatetimeTo() {
		return datetimeTo;
	}
	
	@Override
	public final BigDecimal getQuantityDeltaSyncPending() {
		return quantityDeltaSyncPending;
	}
	
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Arrays are framed as a count followed by their elements, and -1 marks null so the reader
		// can keep null apart from empty; for idUserApps = {"u1"} this writes 1 then "u1".
		if (ids != null) {
			dest.writeInt(ids.length);
			
			for (String id : ids)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		if (idStockStatuses != null) {
			dest.writeInt(idStockStatuses.length);
			
			for (String id : idStockStatuses)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		if (idUserApps != null) {
			dest.writeInt(idUserApps.length);
			
			for (String id : idUserApps)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		if (idPurchaseDocuments != null) {
			dest.writeInt(idPurchaseDocuments.length);
			
			for (String id : idPurchaseDocuments)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		// Scalars come after all four arrays; writeValue tags each one, including null, so no
		// separate presence flags are needed.
		dest.writeValue(live);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		dest.writeValue(datetimeFrom);
		dest.writeValue(datetimeTo);
		dest.writeValue(quantityDeltaSyncPending);
	}
	
	public static final Parcelable.Creator<StockMovementFilter> CREATOR = new Parcelable.Creator<StockMovementFilter>() {
		
		public StockMovementFilter createFromParcel(Parcel p) {
			StockMovementFilterImpl filter = new StockMovementFilterImpl(0);
			
			// Each count read here pairs with one writeInt in writeToParcel; a negative count
			// leaves the array null, 0 gives an empty array, and 2 reads two strings.
			int idsCount = p.readInt();
			
			if (idsCount >= 0) {
				String[] ids = filter.ids = new String[idsCount];
				int i = 0;
				
				while (i < idsCount) {
					ids[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			int idStockStatusesCount = p.readInt();
			
			if (idStockStatusesCount >= 0) {
				String[] idStockStatuses = filter.idStockStatuses = new String[idStockStatusesCount];
				int i = 0;
				
				while (i < idStockStatusesCount) {
					idStockStatuses[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			int idUserAppsCount = p.readInt();
			
			if (idUserAppsCount >= 0) {
				String[] idUserApps = filter.idUserApps = new String[idUserAppsCount];
				int i = 0;
				
				while (i < idUserAppsCount) {
					idUserApps[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			int idPurchaseDocumentsCount = p.readInt();
			
			if (idPurchaseDocumentsCount >= 0) {
				String[] idPurchaseDocuments = filter.idPurchaseDocuments = new String[idPurchaseDocumentsCount];
				int i = 0;
				
				while (i < idPurchaseDocumentsCount) {
					idPurchaseDocuments[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			// These casts rely on the writer's order: live, clock, clockFrom, clockTo, zeroClock,
			// datetimeFrom, datetimeTo, then quantityDeltaSyncPending. A mismatch would give a
			// ClassCastException or misplaced values.
			filter.live = (Boolean) p.readValue(Boolean.class.getClassLoader());
			filter.clock = (Long) p.readValue(Long.class.getClassLoader());
			filter.clockFrom = (Long) p.readValue(Long.class.getClassLoader());
			filter.clockTo = (Long) p.readValue(Long.class.getClassLoader());
			filter.zeroClock = (Long) p.readValue(Long.class.getClassLoader());
			filter.datetimeFrom = (Date) p.readValue(Date.class.getClassLoader());
			filter.datetimeTo = (Date) p.readValue(Date.class.getClassLoader());
			filter.quantityDeltaSyncPending = (BigDecimal) p.readValue(BigDecimal.class.getClassLoader());
			
			return filter;
		}
		
		public StockMovementFilter[] newArray(int size) {
			return new StockMovementFilter[size];
		}
	};
}
