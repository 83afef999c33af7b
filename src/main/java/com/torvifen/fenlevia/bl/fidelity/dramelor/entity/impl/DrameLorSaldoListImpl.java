/*
 * Holds a list of NiceCradSaldo entries read from the "balance" JSON array, with each element
 * built as NiceCradSaldoImpl. It is sent through a Parcel as a count followed by the entries, and
 * createFromParcel reverses that format. A null list round-trips as null, while an empty one comes
 * back empty.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorSaldoList;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.NiceCradSaldo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorSaldoListImpl implements DrameLorSaldoList {

    /**
     * The JSON key is "balance" even though the elements are NiceCradSaldo values.
     */
    public List<NiceCradSaldo> balance;

    @JSONElement(name = "balance", type = ArrayList.class, generic = NiceCradSaldoImpl.class)
    public List<NiceCradSaldo> getBalance() {
        return balance;
    }

    @JSONElement(name = "balance", type = ArrayList.class, generic = NiceCradSaldoImpl.class)
    public DrameLorSaldoList setBalance(List<NiceCradSaldo> balance) {
        this.balance = balance;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.balance != null) {
            // The count is written before the entries so the reader knows how many to read.
            dest.writeInt(this.balance.size());

            for (NiceCradSaldo value : this.balance) {
                dest.writeValue(value);
            }
        } else {
            // -1 marks a null list, keeping it apart from an empty list, which writes 0.
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<DrameLorSaldoList> CREATOR = new Parcelable.Creator<DrameLorSaldoList>() {
        public DrameLorSaldoList createFromParcel(Parcel source) {
            DrameLorSaldoList obj = new DrameLorSaldoListImpl();
            int pbalanceSize = source.readInt();
            // For example, a count of 0 sets an empty LinkedList. -1 leaves balance null because
            // the setter is skipped.
            if (pbalanceSize >= 0) {
                List<NiceCradSaldo> balance = new LinkedList<NiceCradSaldo>();

                for (int i = 0; i < pbalanceSize; i++) {
                    // The cast succeeds only when the stored object implements NiceCradSaldo.
                    NiceCradSaldo value = (NiceCradSaldo) source.readValue(NiceCradSaldo.class.getClassLoader());
                    balance.add(value);
                }

                obj.setBalance(balance);
            }
            return obj;
        }

        public DrameLorSaldoList[] newArray(int size) {
            return new DrameLorSaldoList[size];
        }

    };

}
