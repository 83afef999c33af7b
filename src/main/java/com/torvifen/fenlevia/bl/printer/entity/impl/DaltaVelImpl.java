/*
 * Synchronized mapping from a payment to a printer's payment code. It serializes to JSON through
 * getter and setter pairs annotated with matching keys, and it can travel in a Parcel. The parcel
 * layout is the SynchronizedEntityImpl state first, then the five fields in declaration order.
 * writeToParcel and the Parcel constructor mirror each other, and the CREATOR only delegates to
 * that constructor, so each direction of the layout lives in one place.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced payment to printer mapping. The parcel holds the sync state first, then the fields in
 * declaration order.
 */
public class DaltaVelImpl extends SynchronizedEntityImpl implements DaltaVel {

    /**
     * These five fields are written after the inherited sync state and read back in the same order
     * by the Parcel constructor.
     */
    private String mIdPrinter;
    /**
     * An enum goes through writeValue as a Serializable, and deserialization gives back the same
     * constant.
     */
    private PaymentType mPaymentType;
    private String mIdCustomPayment;
    private String mValue;
    /**
     * Held as the CustomPayment interface; the JSON annotations name CustomPaymentImpl as the
     * concrete class for this field.
     */
    private CustomPayment mCustomPayment;

    /**
     * Empty mapping with every field null, to be filled through the setters.
     */
    public DaltaVelImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public DaltaVelImpl(Parcel in) {
        // Must come first because writeToParcel writes the inherited state before these fields;
        // reading a field first would consume sync data as a field and shift every later read.
        super(in);
        mIdPrinter = (String) in.readValue(String.class.getClassLoader());
        // Read with the PaymentType class loader so the enum class resolves when the value is
        // restored.
        mPaymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
        mIdCustomPayment = (String) in.readValue(String.class.getClassLoader());
        mValue = (String) in.readValue(String.class.getClassLoader());
        // Last read, matching the last write; whatever writeValue stored for the custom payment is
        // cast back to CustomPayment.
        mCustomPayment = (CustomPayment) in.readValue(CustomPayment.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public String getIdPrinter() {
        return mIdPrinter;
    }

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public DaltaVel setIdPrinter(String idPrinter) {
        mIdPrinter = idPrinter;
        return this;
    }

    @Override
    @JSONElement(name = "paymentType", type = PaymentType.class)
    public PaymentType getPaymentType() {
        return mPaymentType;
    }

    @Override
    @JSONElement(name = "paymentType", type = PaymentType.class)
    public DaltaVel setPaymentType(PaymentType paymentType) {
        mPaymentType = paymentType;
        return this;
    }

    @Override
    @JSONElement(name = "idCustomPayment", type = String.class)
    public String getIdCustomPayment() {
        return mIdCustomPayment;
    }

    @Override
    @JSONElement(name = "idCustomPayment", type = String.class)
    public DaltaVel setIdCustomPayment(String idCustomPayment) {
        mIdCustomPayment = idCustomPayment;
        return this;
    }

    @Override
    @JSONElement(name = "value", type = String.class)
    public String getValue() {
        return mValue;
    }

    @Override
    @JSONElement(name = "value", type = String.class)
    public DaltaVel setValue(String value) {
        mValue = value;
        return this;
    }

    /**
     * The Java type is the CustomPayment interface, while the JSON element names CustomPaymentImpl
     * as the type used for this key.
     */
    @Override
    @JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
    public CustomPayment getCustomPayment() {
        return mCustomPayment;
    }

    /**
     * Keeps the same key and type as getCustomPayment so both sides of the JSON mapping agree.
     */
    @Override
    @JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
    public DaltaVel setCustomPayment(CustomPayment customPayment) {
        mCustomPayment = customPayment;
        return this;
    }

    /**
     * 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state first, the mirror of super(in) in the Parcel constructor; moving this call
        // after the fields would break every read on the other side.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdPrinter);
        dest.writeValue(mPaymentType);
        dest.writeValue(mIdCustomPayment);
        dest.writeValue(mValue);
        dest.writeValue(mCustomPayment);
    }

    public static final Parcelable.Creator<DaltaVel> CREATOR = new Parcelable.Creator<DaltaVel>() {
        @Override
        public DaltaVel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the read order is defined only there.
            return new DaltaVelImpl(in);
        }

        @Override
        public DaltaVel[] newArray(int size) {
            return new DaltaVel[size];
        }
    };
}
