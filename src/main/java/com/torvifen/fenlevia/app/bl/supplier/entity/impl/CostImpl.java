package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Cost entity implementation
 *
 */
public class CostImpl extends SynchronizedEntityImpl implements Cost
{
    /**
     * The relation is held twice: once by id strings (idItem, idSku, idSupplier) and once as
     * embedded objects (item, sku, supplier). Setting one does not update the other, so callers
     * must keep them consistent.
     */
    private String mIdItem;
    private String mIdSku;
    private String mIdSupplier;
    private String mIdDepartment;
    /**
     * The cost and the four variations are serialized to JSON with precision 5 per their
     * JSONElement annotations. Null means the value is absent.
     */
    private java.math.BigDecimal mCost;
    private java.math.BigDecimal mVariation1;
    private java.math.BigDecimal mVariation2;
    private java.math.BigDecimal mVariation3;
    private java.math.BigDecimal mVariation4;
    private Item mItem;
    private Sku mSku;
    private com.torvifen.fenlevia.app.bl.supplier.entity.Supplier mSupplier;
    private Boolean mLocal;

    /**
     * Deserialization goes through the CostImpl(Parcel) constructor. That constructor first lets
     * the superclass consume its own fields, then reads this class's fields.
     */
    public static final Parcelable.Creator<Cost> CREATOR
            = new Parcelable.Creator<Cost>()
    {
        @Override
        public Cost createFromParcel(Parcel in)
        {
            // This delegates to the Parcel constructor, which must mirror writeToParcel field for
            // field.
            return new CostImpl(in);
        }

        @Override
        public Cost[] newArray(int size)
        {
            return new Cost[size];
        }
    };

    /**
     * Get the id item contained in the Cost.
     *
     * @return the id item.
     */
    @Override
    @JSONElement(name = "idItem", type = java.lang.String.class)
    public java.lang.String getIdItem()
    {
        return mIdItem;
    }

    /**
     * Get the id sku contained in the Cost.
     *
     * @return the id sku.
     */
    @Override
    @JSONElement(name = "idSku", type = java.lang.String.class)
    public java.lang.String getIdSku()
    {
        return mIdSku;
    }

    /**
     * Get the supplier id contained in the Cost.
     *
     * @return the id.
     */
    @Override
    @JSONElement(name = "idSupplier", type = java.lang.String.class)
    public java.lang.String getIdSupplier()
    {
        return mIdSupplier;
    }

    /**
     * Get the id department contained in the Cost.
     *
     * @return the id department.
     */
    @Override
    @JSONElement(name = "idDepartment", type = java.lang.String.class)
    public java.lang.String getIdDepartment()
    {
        return mIdDepartment;
    }

    /**
     * Get the cost contained in the Cost.
     *
     * @return the cost.
     */
    @Override
    @JSONElement(name = "cost", type = java.math.BigDecimal.class, precision = 5)
    public java.math.BigDecimal getCost()
    {
        return mCost;
    }

    /**
     * Get the variation1 contained in the Cost.
     *
     * @return the variation1.
     */
    @Override
    @JSONElement(name = "variation1", type = java.math.BigDecimal.class, precision = 5)
    public java.math.BigDecimal getVariation1()
    {
        return mVariation1;
    }

    /**
     * Get the variation2 contained in the Cost.
     *
     * @return the variation2.
     */
    @Override
    @JSONElement(name = "variation2", type = java.math.BigDecimal.class, precision = 5)
    public java.math.BigDecimal getVariation2()
    {
        return mVariation2;
    }

    /**
     * Get the variation3 contained in the Cost.
     *
     * @return the variation3.
     */
    @Override
    @JSONElement(name = "variation3", type = java.math.BigDecimal.class, precision = 5)
    public java.math.BigDecimal getVariation3()
    {
        return mVariation3;
    }

    /**
     * Get the variation4 contained in the Cost.
     *
     * @return the variation4.
     */
    @Override
    @JSONElement(name = "variation4", type = java.math.BigDecimal.class, precision = 5)
    public java.math.BigDecimal getVariation4()
    {
        return mVariation4;
    }

    /**
     * Get the Item contained in the Cost.
     *
     * @return the Item.
     */
    @Override
    @JSONElement(name = "item", type = com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl.class)
    public Item getItem()
    {
        return mItem;
    }

    /**
     * Get the Sku contained in the Cost.
     *
     * @return the Sku.
     */
    @Override
    @JSONElement(name = "sku", type = com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl.class)
    public Sku getSku()
    {
        return mSku;
    }

    /**
     * Get the Supplier contained in the Cost.
     *
     * @return the Supplier.
     */
    @Override
    @JSONElement(name = "supplier", type = com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl.class)
    public com.torvifen.fenlevia.app.bl.supplier.entity.Supplier getSupplier()
    {
        return mSupplier;
    }

    /**
     * Get the local entity flag.
     *
     * @return the local flag
     */
    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal()
    {
        return mLocal;
    }

    /**
     * Set the id item contained in the Cost.
     *
     * @param idItem The new id item.
     * @return This object
     */
    @Override
    @JSONElement(name = "idItem", type = java.lang.String.class)
    public Cost setIdItem(java.lang.String idItem)
    {
        mIdItem = idItem;
        return this;
    }

    /**
     * Set the id sku contained in the Cost.
     *
     * @param idSku The new id sku.
     * @return This object
     */
    @Override
    @JSONElement(name = "idSku", type = java.lang.String.class)
    public Cost setIdSku(java.lang.String idSku)
    {
        mIdSku = idSku;
        return this;
    }

    /**
     * Set the supplier id contained in the Cost.
     *
     * @param idSupplier The new id.
     * @return This object
     */
    @Override
    @JSONElement(name = "idSupplier", type = java.lang.String.class)
    public Cost setIdSupplier(java.lang.String idSupplier)
    {
        mIdSupplier = idSupplier;
        return this;
    }

    /**
     * Set the id department contained in the Cost.
     *
     * @param idDepartment The new id department.
     * @return This object
     */
    @Override
    @JSONElement(name = "idDepartment", type = java.lang.String.class)
    public Cost setIdDepartment(java.lang.String idDepartment)
    {
        mIdDepartment = idDepartment;
        return this;
    }

    /**
     * Set the cost contained in the Cost.
     *
     * @param cost The new cost.
     * @return This object
     */
    @Override
    @JSONElement(name = "cost", type = java.math.BigDecimal.class, precision = 5)
    public Cost setCost(java.math.BigDecimal cost)
    {
        mCost = cost;
        return this;
    }

    /**
     * Set the variation1 contained in the Cost.
     *
     * @param variation1 The new variation1.
     * @return This object
     */
    @Override
    @JSONElement(name = "variation1", type = java.math.BigDecimal.class, precision = 5)
    public Cost setVariation1(java.math.BigDecimal variation1)
    {
        mVariation1 = variation1;
        return this;
    }

    /**
     * Set the variation2 contained in the Cost.
     *
     * @param variation2 The new variation2.
     * @return This object
     */
    @Override
    @JSONElement(name = "variation2", type = java.math.BigDecimal.class, precision = 5)
    public Cost setVariation2(java.math.BigDecimal variation2)
    {
        mVariation2 = variation2;
        return this;
    }

    /**
     * Set the variation3 contained in the Cost.
     *
     * @param variation3 The new variation3.
     * @return This object
     */
    @Override
    @JSONElement(name = "variation3", type = java.math.BigDecimal.class, precision = 5)
    public Cost setVariation3(java.math.BigDecimal variation3)
    {
        mVariation3 = variation3;
        return this;
    }

    /**
     * Set the variation4 contained in the Cost.
     *
     * @param variation4 The new variation4.
     * @return This object
     */
    @Override
    @JSONElement(name = "variation4", type = java.math.BigDecimal.class, precision = 5)
    public Cost setVariation4(java.math.BigDecimal variation4)
    {
        mVariation4 = variation4;
        return this;
    }

    /**
     * Set the Item contained in the Cost.
     *
     * @param item The new Item.
     * @return This object
     */
    @Override
    @JSONElement(name = "item", type = com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl.class)
    public Cost setItem(Item item)
    {
        mItem = item;
        return this;
    }

    /**
     * Set the Sku contained in the Cost.
     *
     * @param sku The new Sku.
     * @return This object
     */
    @Override
    @JSONElement(name = "sku", type = com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl.class)
    public Cost setSku(Sku sku)
    {
        mSku = sku;
        return this;
    }

    /**
     * Set the Supplier contained in the Cost.
     *
     * @param supplier The new Supplier.
     * @return This object
     */
    @Override
    @JSONElement(name = "supplier", type = com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl.class)
    public Cost setSupplier(com.torvifen.fenlevia.app.bl.supplier.entity.Supplier supplier)
    {
        mSupplier = supplier;
        return this;
    }

    /**
     * Set the local flag.
     *
     * @param local The new local flag.
     * @return This object
     */
    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Cost setLocal(Boolean local)
    {
        mLocal = local;
        return this;
    }

    /**
     * Constructor without parameters.
     */
    public CostImpl()
    {
        // The superclass's no-argument constructor initialises the sync fields. Every Cost field
        // here stays null until it is set.
        super();
    }

    /**
     * Constructor with the specified parameters.
     *
     * @param idItem The new id item.
     * @param idSku The new id sku.
     * @param idSupplier The new id.
     * @param cost The new cost.
     * @param variation1 The new Variation1 value.
     * @param variation2 The new Variation2 value.
     * @param variation3 The new Variation3 value.
     * @param variation4 The new Variation4 value.
     * @param item The new Item value.
     * @param sku The new Sku value.
     * @param supplier The new Supplier value.
     * @param local The new Local value.
     * @param idDepartment The new id department.
     * @param sync The synchronization clock.
     * @param updatedAt The date at which this entity was updated.
     * @param dirty The dirty flag of this entity.
     * @param version The version.
     * @param etag The ETag.
     */
    public CostImpl(String idItem, String idSku, String idSupplier, BigDecimal cost, BigDecimal variation1, BigDecimal variation2, BigDecimal variation3, BigDecimal variation4, Item item, Sku sku, com.torvifen.fenlevia.app.bl.supplier.entity.Supplier supplier, Boolean local, String idDepartment, Long sync, Date updatedAt, Boolean dirty, Long version, String etag)
    {
        // The sync metadata (sync clock, updatedAt, dirty, version, etag) belongs to
        // SynchronizedEntityImpl, so it is passed up rather than stored here.
        super(sync, updatedAt, dirty, version, etag);
        mIdItem = idItem;
        mIdSku = idSku;
        mIdSupplier = idSupplier;
        // idDepartment is the 13th constructor argument but is assigned with the other ids. Only
        // the parameter position matters to callers.
        mIdDepartment = idDepartment;
        mCost = cost;
        mVariation1 = variation1;
        mVariation2 = variation2;
        mVariation3 = variation3;
        mVariation4 = variation4;
        mItem = item;
        mSku = sku;
        mSupplier = supplier;
        mLocal = local;
    }

    // ---------------------------------+
    //         Parcelable               |
    // ---------------------------------+

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The superclass fields must be written first because CostImpl(Parcel) calls super(in) before
     * reading the fields below. The remaining order must match that constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdItem);
        dest.writeValue(mIdSku);
        dest.writeValue(mIdSupplier);
        dest.writeValue(mCost);
        dest.writeValue(mVariation1);
        dest.writeValue(mVariation2);
        dest.writeValue(mVariation3);
        dest.writeValue(mVariation4);
        // Item, Sku and Supplier go through writeValue, so the runtime objects must be types
        // Parcel.writeValue accepts, such as Parcelable. Otherwise writing fails at runtime.
        dest.writeValue(mItem);
        dest.writeValue(mSku);
        dest.writeValue(mSupplier);
        dest.writeValue(mLocal);
        // idDepartment is written last, after local, even though it sits next to the other ids in
        // the field list. The reader expects it in this same last position.
        dest.writeValue(mIdDepartment);
    }

    /**
     * This reads in the same order writeToParcel wrote: superclass fields first, then idItem
     * through local, and idDepartment last.
     */
    public CostImpl(Parcel in)
    {
        // The superclass must consume its portion of the parcel before any field of this class is
        // read.
        super(in);
        mIdItem = (String)in.readValue(String.class.getClassLoader());
        mIdSku = (String)in.readValue(String.class.getClassLoader());
        mIdSupplier = (String)in.readValue(String.class.getClassLoader());
        mCost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        mVariation1 = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        mVariation2 = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        mVariation3 = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        mVariation4 = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        // The class loader of the declared interface is passed so that readValue can instantiate
        // the concrete Parcelable written for this field.
        mItem = (Item)in.readValue(Item.class.getClassLoader());
        mSku = (Sku)in.readValue(Sku.class.getClassLoader());
        mSupplier = (com.torvifen.fenlevia.app.bl.supplier.entity.Supplier)in.readValue(com.torvifen.fenlevia.app.bl.supplier.entity.Supplier.class.getClassLoader());
        mLocal = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // idDepartment is read last to match its position in writeToParcel.
        mIdDepartment = (String)in.readValue(String.class.getClassLoader());
    }
}
