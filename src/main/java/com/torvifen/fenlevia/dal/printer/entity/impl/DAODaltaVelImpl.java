/*
 * Holds one DAODaltaVel row as public fields on top of the synchronized-entity state of its base
 * class and carries it through an Android Parcel. writeToParcel lets the base class write first,
 * then writes id, idPrinter, paymentType, idCustomPayment and value. CREATOR builds the row from
 * the parcel so the base class reads its share, then reads the five fields back in the same order.
 */
package com.torvifen.fenlevia.dal.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODaltaVel
 */
public class DAODaltaVelImpl extends DAOSynchronizedEntityImpl implements DAODaltaVel {

    public String id;
    public String idPrinter;
    public DAOPaymentType paymentType;
    public String idCustomPayment;
    public String value;

    public DAODaltaVelImpl() {
    }

    public DAODaltaVelImpl(Parcel in) {
        super(in);
    }

    public DAODaltaVelImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    public DAOPaymentType getPaymentType() {
        return paymentType;
    }

    @Override
    public String getIdCustomPayment() {
        return idCustomPayment;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idPrinter);
        // paymentType is an enum, and writeValue stores it as a Serializable, so reading it back
        // needs its class loader.
        out.writeValue(paymentType);
        out.writeValue(idCustomPayment);
        out.writeValue(value);
    }

    public static final Parcelable.Creator<DAODaltaVel> CREATOR = new Parcelable.Creator<DAODaltaVel>() {
        public DAODaltaVelImpl createFromParcel(Parcel in) {
            DAODaltaVelImpl row = new DAODaltaVelImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idPrinter = (String) in.readValue(String.class.getClassLoader());
            // DAOPaymentType's own class loader is passed so the enum can be resolved; the other
            // fields use the String loader, which is enough for boxed platform types.
            row.paymentType = (DAOPaymentType) in.readValue(DAOPaymentType.class.getClassLoader());
            row.idCustomPayment = (String) in.readValue(String.class.getClassLoader());
            row.value = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAODaltaVel[] newArray(int size) {
            return new DAODaltaVel[size];
        }
    };
}
