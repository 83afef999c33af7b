/*
 * Holds an option value id, the OptionValue it refers to and a BigDecimal price, on top of the
 * SynchronizedEntityImpl fields. The Parcel constructor reads the superclass part and then these
 * three fields, in the order writeToParcel writes them, and CREATOR unparcels through that
 * constructor. The JSON-annotated getters and setters map the fields by name and declare
 * OptionValueImpl as the concrete type for optionValue.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.bl.menu.entity.ItemOptionValue;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ItemOptionValueImpl extends SynchronizedEntityImpl implements ItemOptionValue {
    /**
     * mIdOptionValue and mOptionValue are set independently, and nothing keeps the id in step with
     * the embedded object.
     */
    private String      mIdOptionValue;
    private OptionValue mOptionValue;
    /**
     * Parcel does not handle BigDecimal directly, so writeValue stores it through Java
     * serialization; a null price comes back as null.
     */
    private BigDecimal  mPrice;


    /**
     * Costruttore vuoto utilizzato per la deserializzazione
     */
    public ItemOptionValueImpl() {
    }

    /**
     * Costruttore utilizzato dal meccanismo Parcelable per ricostruire l'oggetto da Parcel
     *
     * @param in Parcel
     */
    public ItemOptionValueImpl(Parcel in) {
        // Superclass fields come first in the stream, matching super.writeToParcel, so these three
        // reads start right after them.
        super(in);
        mIdOptionValue = (String) in.readValue(String.class.getClassLoader());
        mOptionValue = (OptionValue) in.readValue(OptionValue.class.getClassLoader());
        mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Costruttore con tutti i campi; gli ultimi cinque parametri
     * sono passati a SynchronizedEntityImpl.
     *
     * @param idOptionValue              identificativo del valore di opzione
     * @param optionValue                valore dell'opzione
     * @param price                      prezzo dell'opzione
     */
    public ItemOptionValueImpl(String idOptionValue, OptionValue optionValue, BigDecimal price,
                                  Long serialVersionUID, Date serializationLastOperation,
                                  Boolean serializationLastOperator, Long mSynchronizationStatus,
                                  String mSynchronizationFailure) {
        // The five synchronization values go to SynchronizedEntityImpl before the option fields
        // are set; the OptionValue and the price are kept by reference.
        super(serialVersionUID, serializationLastOperation, serializationLastOperator,
              mSynchronizationStatus,
              mSynchronizationFailure);
        this.mIdOptionValue = idOptionValue;
        this.mOptionValue = optionValue;
        this.mPrice = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        /* SynchronizedEntityImpl */
        super.writeToParcel(dest, flags);
        /* ItemOptionValueImpl */
        dest.writeValue(mIdOptionValue);
        // The write order (id, then option value, then price) is the order the Parcel constructor
        // reads, and swapping two writes would make the casts there fail.
        dest.writeValue(mOptionValue);
        dest.writeValue(mPrice);
    }

    /**
     * Identificativo del valore di opzione
     *
     * @return identificativo del valore di opzione
     */
    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public String getIdOptionValue() {
        return mIdOptionValue;
    }

    /**
     * Valore dell'opzione
     *
     * @return valore dell'opzione
     */
    @Override
    @JSONElement(name = "optionValue", type = OptionValueImpl.class)
    public OptionValue getOptionValue() {
        return mOptionValue;
    }

    /**
     * Prezzo associato al valore di opzione
     *
     * @return prezzo
     */
    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return mPrice;
    }

    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public ItemOptionValue setIdOptionValue(String idOptionValue) {
        this.mIdOptionValue = idOptionValue;
        return this;
    }

    @Override
    @JSONElement(name = "optionValue", type = OptionValueImpl.class)
    public ItemOptionValue setOptionValue(OptionValue optionValue) {
        this.mOptionValue = optionValue;
        return this;
    }

    /**
     * Setters return this for chaining and use the same JSON name and type as their getters.
     */
    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public ItemOptionValue setPrice(BigDecimal price) {
        this.mPrice = price;
        return this;
    }

    /**
     * This is the public static creator Android requires; newArray gives an ItemOptionValue array
     * with null slots.
     */
    public static final Parcelable.Creator<ItemOptionValue> CREATOR = new Parcelable.Creator<ItemOptionValue>() {

        // using parcelable constructor
        @Override
        public ItemOptionValueImpl createFromParcel(Parcel in) {
            return new ItemOptionValueImpl(in);
        }

        @Override
        public ItemOptionValue[] newArray(int size) {
            return new ItemOptionValue[size];
        }

    };
}
