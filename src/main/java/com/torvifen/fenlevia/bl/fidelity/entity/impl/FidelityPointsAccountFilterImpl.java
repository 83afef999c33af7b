/*
 * Carries filter criteria for points accounts: arrays of account, program and fidelity-customer
 * keys, an array of customer id strings, a live flag, and three amounts named amount, amountGTE
 * and amountLTE. The annotated accessors map each field to a JSON key and return the filter so
 * that setters can be chained. For Android parcels, each array is written as a length followed by
 * its elements, with -1 standing for null, and the scalars follow. CREATOR reads everything back
 * in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccountFilter;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsAccountFilterImpl implements FidelityPointsAccountFilter {
    public Long[] id;
    public Long[] idFidelityPointsProgram;
    /**
     * The field name differs from its JSON key and accessor names. getIdFidelityCustomer and
     * setIdFidelityCustomer read and write this field under the key "idFidelityCustomer".
     */
    public Long[] idFidelityCustomerIds;
    public String[] idCustomer;
    public Boolean live;
    /**
     * amount, amountGTE and amountLTE are stored independently. Nothing here relates them to each
     * other or checks their relative sizes.
     */
    public BigDecimal amount;
    public BigDecimal amountGTE;
    public BigDecimal amountLTE;

    public FidelityPointsAccountFilterImpl() {
    }

    /**
     * CREATOR builds through this constructor. The int argument is ignored, so every criterion
     * starts null.
     */
    public FidelityPointsAccountFilterImpl(int i) {
    }

    @JSONElement(name = "id", type = Long[].class)
    public Long[] getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long[].class)
    public FidelityPointsAccountFilter setId(Long[] id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
    public Long[] getIdFidelityPointsProgram() {
        return idFidelityPointsProgram;
    }

    @JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
    public FidelityPointsAccountFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram) {
        this.idFidelityPointsProgram = idFidelityPointsProgram;
        return this;
    }

    @JSONElement(name = "idFidelityCustomer", type = Long[].class)
    public Long[] getIdFidelityCustomer() {
        return idFidelityCustomerIds;
    }

    @JSONElement(name = "idFidelityCustomer", type = Long[].class)
    public FidelityPointsAccountFilter setIdFidelityCustomer(Long[] idFidelityCustomerIds) {
        this.idFidelityCustomerIds = idFidelityCustomerIds;
        return this;
    }

    @JSONElement(name = "idCustomer", type = String[].class)
    public String[] getIdCustomer() {
        return idCustomer;
    }

    @JSONElement(name = "idCustomer", type = String[].class)
    public FidelityPointsAccountFilter setIdCustomer(String[] idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public FidelityPointsAccountFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return amount;
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    public FidelityPointsAccountFilter setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    @JSONElement(name = "amountGTE", type = BigDecimal.class)
    public BigDecimal getAmountGTE() {
        return amountGTE;
    }

    @JSONElement(name = "amountGTE", type = BigDecimal.class)
    public FidelityPointsAccountFilter setAmountGTE(BigDecimal amountGTE) {
        this.amountGTE = amountGTE;
        return this;
    }

    @JSONElement(name = "amountLTE", type = BigDecimal.class)
    public BigDecimal getAmountLTE() {
        return amountLTE;
    }

    @JSONElement(name = "amountLTE", type = BigDecimal.class)
    public FidelityPointsAccountFilter setAmountLTE(BigDecimal amountLTE) {
        this.amountLTE = amountLTE;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcelOut, int flags) {
        // Each array goes out as its length then its elements, or as a lone -1 when it is null, so
        // null and a zero-length array stay distinct. For example, id {5, 9} writes 2, 5, 9.
        if (this.id != null) {
            parcelOut.writeInt(this.id.length);
            for (Object value : this.id) {
                // Elements may themselves be null. writeValue tags them, and readValue returns
                // null in that slot.
                parcelOut.writeValue(value);
            }
        } else {
            parcelOut.writeInt(-1);
        }
        if (this.idFidelityPointsProgram != null) {
            parcelOut.writeInt(this.idFidelityPointsProgram.length);
            for (Object value : this.idFidelityPointsProgram) {
                parcelOut.writeValue(value);
            }
        } else {
            parcelOut.writeInt(-1);
        }
        if (this.idFidelityCustomerIds != null) {
            parcelOut.writeInt(this.idFidelityCustomerIds.length);
            for (Object value : this.idFidelityCustomerIds) {
                parcelOut.writeValue(value);
            }
        } else {
            parcelOut.writeInt(-1);
        }
        // The string array uses the same length-prefix scheme, and it is the last of the four
        // blocks written before the scalars.
        if (this.idCustomer != null) {
            parcelOut.writeInt(this.idCustomer.length);
            for (Object value : this.idCustomer) {
                parcelOut.writeValue(value);
            }
        } else {
            parcelOut.writeInt(-1);
        }
        // The scalars follow all four arrays. Each BigDecimal travels through writeValue as a
        // serializable object, and a null amount or bound is written as a null marker.
        parcelOut.writeValue(this.live);
        parcelOut.writeValue(this.amount);
        parcelOut.writeValue(this.amountGTE);
        parcelOut.writeValue(this.amountLTE);
    }

    public static final Parcelable.Creator<FidelityPointsAccountFilter> CREATOR = new Parcelable.Creator<FidelityPointsAccountFilter>() {
        // The return type narrows to FidelityPointsAccountFilterImpl. Java allows this because the
        // class implements the creator's type parameter FidelityPointsAccountFilter.
        @Override
        public FidelityPointsAccountFilterImpl createFromParcel(Parcel parcelIn) {
            FidelityPointsAccountFilterImpl fidelityPointsAccountFilterImpl = new FidelityPointsAccountFilterImpl(0);
            // The four length-prefixed blocks are read in their write order: id,
            // idFidelityPointsProgram, idFidelityCustomerIds, idCustomer. A negative length leaves
            // that field null, and reading any block out of turn would shift every later value.
            int idSize = parcelIn.readInt();
            if (idSize >= 0) {
                // The array is sized from the stored length, so a length of 0 yields an empty
                // array rather than null. Each slot is then filled in index order.
                Long[] id = new Long[idSize];
                for (int loop_i = 0; loop_i < idSize; loop_i++) {
                    id[loop_i] = (Long) parcelIn.readValue(Long.class.getClassLoader());
                }
                fidelityPointsAccountFilterImpl.setId(id);
            }
            int idFidelityPointsProgramSize = parcelIn.readInt();
            if (idFidelityPointsProgramSize >= 0) {
                Long[] idFidelityPointsProgram = new Long[idFidelityPointsProgramSize];
                for (int loop_i = 0; loop_i < idFidelityPointsProgramSize; loop_i++) {
                    idFidelityPointsProgram[loop_i] = (Long) parcelIn.readValue(Long.class.getClassLoader());
                }
                fidelityPointsAccountFilterImpl.setIdFidelityPointsProgram(idFidelityPointsProgram);
            }
            int idFidelityCustomerSize = parcelIn.readInt();
            if (idFidelityCustomerSize >= 0) {
                Long[] idFidelityCustomerIds = new Long[idFidelityCustomerSize];
                for (int loop_i = 0; loop_i < idFidelityCustomerSize; loop_i++) {
                    idFidelityCustomerIds[loop_i] = (Long) parcelIn.readValue(Long.class.getClassLoader());
                }
                fidelityPointsAccountFilterImpl.setIdFidelityCustomer(idFidelityCustomerIds);
            }
            int idCustomerSize = parcelIn.readInt();
            if (idCustomerSize >= 0) {
                // String entries use String's class loader, mirroring how they were written one by
                // one.
                String[] idCustomers = new String[idCustomerSize];
                for (int loop_i = 0; loop_i < idCustomerSize; loop_i++) {
                    idCustomers[loop_i] = (String) parcelIn.readValue(String.class.getClassLoader());
                }
                fidelityPointsAccountFilterImpl.setIdCustomer(idCustomers);
            }
            // The live flag and the three amounts are read last, in the order live, amount,
            // amountGTE, amountLTE, matching the final four writes.
            fidelityPointsAccountFilterImpl.setLive((Boolean) parcelIn.readValue(Boolean.class.getClassLoader()));
            fidelityPointsAccountFilterImpl.setAmount((BigDecimal) parcelIn.readValue(BigDecimal.class.getClassLoader()));
            fidelityPointsAccountFilterImpl.setAmountGTE((BigDecimal) parcelIn.readValue(BigDecimal.class.getClassLoader()));
            fidelityPointsAccountFilterImpl.setAmountLTE((BigDecimal) parcelIn.readValue(BigDecimal.class.getClassLoader()));
            return fidelityPointsAccountFilterImpl;
        }

        @Override
        public FidelityPointsAccountFilter[] newArray(int size) {
            return new FidelityPointsAccountFilter[size];
        }
    };
}
