/*
 * Holds the stock figures of one item as a synchronized entity: seven BigDecimal quantities, each
 * passed through Parcel and bound to a JSON key by matching @JSONElement getters and setters.
 * Nothing here computes or checks one figure against another, so stock level, incoming, outgoing
 * and their delta values are stored exactly as set. Parceling places the seven values after the
 * base class's own fields, so the Parcel constructor and writeToParcel must keep the same
 * sequence.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class StockStatusImpl extends SynchronizedEntityImpl implements StockStatus {

	/**
	 * All seven fields start unset, so the no-argument constructor leaves every quantity null
	 * rather than zero; callers doing arithmetic on them must handle null.
	 */
	private BigDecimal mStockLevel;
    private BigDecimal mStockLevelDelta;
    private BigDecimal mIncomingQuantity;
    private BigDecimal mIncomingQuantityDelta;
    private BigDecimal mOutgoingQuantity;
    private BigDecimal mOutgoingQuantityDelta;
	private BigDecimal mRistoOutcomingQuantity;
	
	public StockStatusImpl() {
		super();
	}
	
	/**
	 * Parameters arrive in the same order the fields are parceled, with the base entity's identity
	 * and sync values last, forwarded to the base constructor.
	 */
	public StockStatusImpl(BigDecimal stockLevel, BigDecimal stockLevelDelta, BigDecimal incomingQuantity, BigDecimal incomingQuantityDelta, BigDecimal outgoingQuantity, BigDecimal outgoingQuantityDelta, BigDecimal ristoOutcomingQuantity, Long id, Date timestamp, Boolean live, Long clock, String externalId) {
		super(id, timestamp, live, clock, externalId);
		mStockLevel = stockLevel;
        mStockLevelDelta = stockLevelDelta;
		mIncomingQuantity = incomingQuantity;
		mIncomingQuantityDelta = incomingQuantityDelta;
		mOutgoingQuantity = outgoingQuantity;
		mOutgoingQuantityDelta = outgoingQuantityDelta;
		mRistoOutcomingQuantity = ristoOutcomingQuantity;
	}

    /**
     * Because all seven values share one type, a swapped read here compiles and runs without error
     * yet moves, say, the incoming quantity into the outgoing field. The read order must match
     * writeToParcel value for value.
     */
    public StockStatusImpl(Parcel in) {
        super(in);
        mStockLevel = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mStockLevelDelta = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mIncomingQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mIncomingQuantityDelta = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mOutgoingQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mOutgoingQuantityDelta = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mRistoOutcomingQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; dropping this call would shift every read in the Parcel
        // constructor by the size of the base fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(mStockLevel);
        dest.writeValue(mStockLevelDelta);
        dest.writeValue(mIncomingQuantity);
        dest.writeValue(mIncomingQuantityDelta);
        dest.writeValue(mOutgoingQuantity);
        dest.writeValue(mOutgoingQuantityDelta);
		dest.writeValue(mRistoOutcomingQuantity);
    }
    /**
     * Rebuilt instances come through the Parcel constructor, and newArray returns a StockStatus
     * array of nulls.
     */
    public static final Creator<StockStatus> CREATOR = new Creator<StockStatus>() {
        @Override
        public StockStatus createFromParcel(Parcel in) {
            return new StockStatusImpl(in);
        }
        @Override
        public StockStatus[] newArray(int size) {
            return new StockStatus[size];
        }
    };

    @JSONElement(name="incomingQuantity" ,type=BigDecimal.class)
    public BigDecimal getIncomingQuantity() {
        return mIncomingQuantity;
    }

    @JSONElement(name="incomingQuantityDelta" ,type=BigDecimal.class)
    public BigDecimal getIncomingQuantityDelta() {
        return mIncomingQuantityDelta;
    }

    @JSONElement(name="outgoingQuantity" ,type=BigDecimal.class)
    public BigDecimal getOutgoingQuantity() {
        return mOutgoingQuantity;
    }

    @JSONElement(name="outgoingQuantityDelta" ,type=BigDecimal.class)
    public BigDecimal getOutgoingQuantityDelta() {
        return mOutgoingQuantityDelta;
    }

	/**
	 * Unlike the other quantities, this one has no delta companion field.
	 */
	@JSONElement(name="ristoOutcomingQuantity" ,type=BigDecimal.class)
	public BigDecimal getRistoOutcomingQuantity() {
		return mRistoOutcomingQuantity;
	}

    @JSONElement(name="stockLevel" ,type=BigDecimal.class)
    public BigDecimal getStockLevel() {
		return mStockLevel;
	}

    @JSONElement(name="stockLevelDelta" ,type=BigDecimal.class)
    public BigDecimal getStockLevelDelta() {
		return mStockLevelDelta;
	}

    /**
     * Setters return this typed as StockStatus, so several quantities can be set in one chained
     * expression. Each setter repeats its getter's JSON name and type, and the two must stay in
     * step.
     */
    @Override
    @JSONElement(name="incomingQuantity" ,type=BigDecimal.class)
    public StockStatus setIncomingQuantity(BigDecimal incomingQuantity) {
        mIncomingQuantity = incomingQuantity;
        return this;
    }

    @Override
    @JSONElement(name="incomingQuantityDelta" ,type=BigDecimal.class)
    public StockStatus setIncomingQuantityDelta(BigDecimal incomingQuantityDelta) {
        mIncomingQuantityDelta = incomingQuantityDelta;
        return this;
    }

    @Override
    @JSONElement(name="outgoingQuantity" ,type=BigDecimal.class)
    public StockStatus setOutgoingQuantity(BigDecimal outgoingQuantity) {
        mOutgoingQuantity = outgoingQuantity;
        return this;
    }

    @Override
    @JSONElement(name="outgoingQuantityDelta" ,type=BigDecimal.class)
    public StockStatus setOutgoingQuantityDelta(BigDecimal outgoingQuantityDelta) {
        mOutgoingQuantityDelta = outgoingQuantityDelta;
        return this;
    }

	@Override
	@JSONElement(name="ristoOutcomingQuantity" ,type=BigDecimal.class)
	public StockStatus setRistoOutcomingQuantity(BigDecimal ristoOutcomingQuantity) {
		mRistoOutcomingQuantity = ristoOutcomingQuantity;
		return this;
	}

    @Override
    @JSONElement(name="stockLevel" ,type=BigDecimal.class)
    public StockStatus setStockLevel(BigDecimal stockLevel) {
        mStockLevel = stockLevel;
		return this;
	}

    @Override
    @JSONElement(name="stockLevelDelta" ,type=BigDecimal.class)
    public StockStatus setStockLevelDelta(BigDecimal stockLevelDelta) {
		mStockLevelDelta = stockLevelDelta;
		return this;
	}

}
