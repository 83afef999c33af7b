/*
 * Holds a link between one item and one supplier, both as identifier strings and as optional
 * loaded objects, plus a local flag, on top of the synchronized-entity fields of its superclass.
 * writeToParcel appends the superclass data and then the five own fields. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. JSON mapping goes through the
 * JSONElement annotations, where each getter and setter pair shares one name, and the setters
 * return this so calls can be chained.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of {@link ItemSupplier}
 */
public class ItemSupplierImpl extends SynchronizedEntityImpl implements ItemSupplier {


    /**
     * Kept apart from mItem, and no code here keeps the two in step: setIdItem leaves mItem
     * unchanged, and setItem leaves this unchanged.
     */
    private String mIdItem;
    private String mIdSupplier;
    private Supplier mSupplier;
    private Item mItem;
    private Boolean mLocal;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // the fields below; any change to this order must be mirrored there.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so a null field is written as a null marker
        // and comes back as null.
        dest.writeValue(this.mIdItem);
        dest.writeValue(this.mIdSupplier);
        dest.writeValue(this.mSupplier);
        dest.writeValue(this.mItem);
        dest.writeValue(this.mLocal);
    }



    /** Constructor */
    public ItemSupplierImpl(String idItem, String idSupplier, Supplier supplier, Item item, Boolean local, Long id, Date lastUpdate, Boolean removed, Long clock, String idOwner) {
        super(id, lastUpdate, removed, clock, idOwner);
        this.mIdItem = idItem;
        this.mIdSupplier = idSupplier;
        this.mSupplier = supplier;
        this.mItem = item;
        this.mLocal = local;
    }

    /** Constructor */
    public ItemSupplierImpl() {
        // Own fields are left null, so getLocal returns null rather than false until setLocal or
        // the full constructor fills it.
        super();

    }

    /** Parcel constructor */
    public ItemSupplierImpl(Parcel in) {
        super(in);
        // Reads in exactly the order writeToParcel wrote; readValue uses each class loader to
        // resolve the class of a nested object such as the Supplier or Item.
        this.mIdItem = (String) in.readValue(String.class.getClassLoader());
        this.mIdSupplier = (String) in.readValue(String.class.getClassLoader());
        this.mSupplier = (Supplier) in.readValue(Supplier.class.getClassLoader());
        this.mItem = (Item) in.readValue(Item.class.getClassLoader());
        this.mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /** Creator */
    public static final Parcelable.Creator<ItemSupplier> CREATOR = new Parcelable.Creator<ItemSupplier>() {
        @Override
        public ItemSupplier createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the superclass reads its part before the
            // fields of this class.
            return new ItemSupplierImpl(source);
        }

        @Override
        public ItemSupplier[] newArray(int size) {
            return new ItemSupplier[size];
        }
    };



    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return this.mIdItem;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public String getIdSupplier() {
        return this.mIdSupplier;
    }

    /**
     * The JSON type names SupplierImpl, the concrete class, while the getter returns the Supplier
     * interface; setSupplier carries the same pair.
     */
    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public Supplier getSupplier() {
        return this.mSupplier;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public Item getItem() {
        return this.mItem;
    }


    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return this.mLocal;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public ItemSupplier setIdItem(String value) {
        this.mIdItem = value;
        return this;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public ItemSupplier setIdSupplier(String value) {
        this.mIdSupplier = value;
        return this;
    }

    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public ItemSupplier setSupplier(Supplier value) {
        this.mSupplier = value;
        return this;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public ItemSupplier setItem(Item value) {
        this.mItem = value;
        return this;
    }


    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public ItemSupplier setLocal(Boolean value) {
        this.mLocal = value;
        return this;
    }
}
