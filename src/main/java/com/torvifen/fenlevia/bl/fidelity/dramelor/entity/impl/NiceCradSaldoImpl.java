/*
 * Holds one BigDecimal balance, mapped to the JSON key balance, and parcels it as a single value.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.NiceCradSaldo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class NiceCradSaldoImpl implements NiceCradSaldo {

    public static final Parcelable.Creator<NiceCradSaldo> CREATOR = new Parcelable.Creator<NiceCradSaldo>() {
        @SuppressWarnings("unchecked")
        @Override
        public NiceCradSaldo createFromParcel(Parcel parcel) {
            NiceCradSaldoImpl obj = new NiceCradSaldoImpl();
            // Reads the only value writeToParcel wrote; a BigDecimal goes through Parcel's
            // Serializable path, and a null balance comes back as null.
            obj.setBalance((BigDecimal)parcel.readValue(BigDecimal.class.getClassLoader()));
            return obj;
        }

        @Override
        public NiceCradSaldo[] newArray(int i) {
            return new NiceCradSaldo[i];
        }

    };

    public BigDecimal balance;

    public NiceCradSaldoImpl() {}

    @JSONElement(name = "balance", type = BigDecimal.class)
    public BigDecimal getBalance() {
        return balance;
    }
    @JSONElement(name = "balance", type = BigDecimal.class)
    public NiceCradSaldo setBalance(BigDecimal balance) {
        this.balance = balance;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Any further field written here must be read at the same position in CREATOR.
        parcel.writeValue(balance);
    }

    public NiceCradSaldoImpl(int i) {}
}
