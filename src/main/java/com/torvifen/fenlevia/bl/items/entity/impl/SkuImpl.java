/*
 * Holds one sku record as a mutable bean that is mapped to JSON and passed between Android
 * components as a Parcel. Each getter and setter pair carries the same @JSONElement key, so the
 * mapping reads and writes one property through them. The Parcel path runs through writeToParcel,
 * then the Parcel constructor reached through CREATOR. Both methods handle the inherited
 * synchronization fields first and then this class's fields in one fixed order, so the two must
 * always change together. Lists are encoded as a count followed by the elements, with -1 marking a
 * null list.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.CostImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeImpl;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of the Sku
 */
public class SkuImpl extends SynchronizedEntityImpl implements Sku
{

    /*************************************************************************
     * CONSTRUCTORS
     *************************************************************************/
    public SkuImpl()
    {
    }

    /**
     * Fills all 21 sku fields and passes the last five arguments (id, update timestamp, send flag,
     * server id, remote id) to SynchronizedEntityImpl. Lists and the item are stored as the given
     * references, not copied, so a caller that later changes a passed list also changes this sku.
     */
    public SkuImpl(String iDItem, String iDescriptionLabel, String iDescriptionReceipt, String iDescriptionOrderTicket, List<Barcode> iBarcode, String iCode, Item iItem, List<StockConfig> iStockConfig, List<SkuOptionValue> iSkuOptionValues, String iExternalId, Boolean iLocal, Integer iPosition, List<Price> iPrice, String iBillItemCourseSkuId, Integer iQuantityInMenu, String iIDCourse, String iMenuId, List<Cost> iCosts, List<SkuSupplierCode> iSkuSupplierCodes, String iLocalizedDescriptionLabel, List<LocalizedString> iLocalizedDescriptionLabels, Long id, Date timestampUpdate, Boolean toBeSent, Long idServer, String idRemote)
    {
        // Ancestors
        super(id, timestampUpdate, toBeSent, idServer, idRemote);

        // Variables
        mIdItem = iDItem;
        mDescriptionLabel = iDescriptionLabel;
        mDescriptionReceipt = iDescriptionReceipt;
        mDescriptionOrderTicket = iDescriptionOrderTicket;
        mBarcode = iBarcode;
        mCode = iCode;
        mItem = iItem;
        mStockConfig = iStockConfig;
        mSkuOptionValues = iSkuOptionValues;
        mExternalId = iExternalId;
        mLocal = iLocal;
        mPosition = iPosition;
        mPrice = iPrice;
        mBillItemCourseSkuId = iBillItemCourseSkuId;
        mQuantityInMenu = iQuantityInMenu;
        mIdCourse = iIDCourse;
        mMenuId = iMenuId;
        mCosts = iCosts;
        mSkuSupplierCodes = iSkuSupplierCodes;
        mLocalizedDescriptionLabel = iLocalizedDescriptionLabel;
        mLocalizedDescriptionLabels = iLocalizedDescriptionLabels;
    }

    /*************************************************************************
     * VARIABLES
     *************************************************************************/
    private String            mIdItem;
    private String            mDescriptionLabel;
    private String            mDescriptionReceipt;
    private String            mDescriptionOrderTicket;
    /**
     * Any of the list fields may be null; the Parcel methods keep a null list distinct from an
     * empty one.
     */
    private List<Barcode>     mBarcode;
    private String            mCode;
    private Item              mItem;
    private List<StockConfig> mStockConfig;
    private List<SkuOptionValue> mSkuOptionValues;
    private String            mExternalId;
    /**
     * Boxed types let local, position and quantityInMenu stay null, and writeValue/readValue carry
     * that null through the Parcel unchanged.
     */
    private Boolean           mLocal;
    private Integer           mPosition;
    private List<Price>       mPrice;
    private String            mBillItemCourseSkuId;
    private Integer           mQuantityInMenu;
    private String            mIdCourse;
    private String            mMenuId;
    private List<Cost> mCosts;
    private List<SkuSupplierCode> mSkuSupplierCodes;
    private String        mLocalizedDescriptionLabel;
    private List<LocalizedString> mLocalizedDescriptionLabels;

    /**
     * The same JSON key sits on the getter and the setter, so mapping in both directions uses
     * idItem.
     */
    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem()
    {
        return mIdItem;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * SkuImpl().setCode(c).setPosition(1).
     */
    @Override
    @JSONElement(name = "idItem", type = String.class)
    public Sku setIdItem(String idItem)
    {
        mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionLabel", type = String.class)
    public String getDescriptionLabel()
    {
        return mDescriptionLabel;
    }

    @Override
    @JSONElement(name = "descriptionLabel", type = String.class)
    public Sku setDescriptionLabel(String descriptionLabel)
    {
        mDescriptionLabel = descriptionLabel;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionReceipt", type = String.class)
    public String getDescriptionReceipt()
    {
        return mDescriptionReceipt;
    }

    @Override
    @JSONElement(name = "descriptionReceipt", type = String.class)
    public Sku setDescriptionReceipt(String descriptionReceipt)
    {
        mDescriptionReceipt = descriptionReceipt;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionOrderTicket", type = String.class)
    public String getDescriptionOrderTicket()
    {
        return mDescriptionOrderTicket;
    }

    @Override
    @JSONElement(name = "descriptionOrderTicket", type = String.class)
    public Sku setDescriptionOrderTicket(String descriptionOrderTicket)
    {
        mDescriptionOrderTicket = descriptionOrderTicket;
        return this;
    }

    /**
     * For list properties the annotation names ArrayList as the collection type and BarcodeImpl as
     * the element type, because the field itself is declared only with the List and Barcode
     * interfaces.
     */
    @Override
    @JSONElement(generic = BarcodeImpl.class, type = ArrayList.class, name = "barcode")
    public List<Barcode> getBarcode()
    {
        return mBarcode;
    }

    @Override
    @JSONElement(generic = BarcodeImpl.class, type = ArrayList.class, name = "barcode")
    public Sku setBarcode(List<Barcode> barcode)
    {
        mBarcode = barcode;
        return this;
    }

    @Override
    @JSONElement(name = "code", type = String.class)
    public String getCode()
    {
        return mCode;
    }

    @Override
    @JSONElement(name = "code", type = String.class)
    public Sku setCode(String code)
    {
        mCode = code;
        return this;
    }

    /**
     * The item property is declared with ItemImpl as its concrete type, not the Item interface.
     */
    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public Item getItem()
    {
        return mItem;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public Sku setItem(Item item)
    {
        mItem = item;
        return this;
    }

    @Override
    @JSONElement(generic = StockConfigImpl.class, type = ArrayList.class, name = "stockConfig")
    public List<StockConfig> getStockConfig()
    {
        return mStockConfig;
    }

    @Override
    @JSONElement(generic = StockConfigImpl.class, type = ArrayList.class, name = "stockConfig")
    public Sku setStockConfig(List<StockConfig> stockConfig)
    {
        mStockConfig = stockConfig;
        return this;
    }

    @Override
    @JSONElement(generic = SkuOptionValueImpl.class, type = ArrayList.class, name = "skuOptionValues")
    public List<SkuOptionValue> getSkuOptionValues()
    {
        return mSkuOptionValues;
    }

    @Override
    @JSONElement(generic = SkuOptionValueImpl.class, type = ArrayList.class, name = "skuOptionValues")
    public Sku setSkuOptionValues(List<SkuOptionValue> skuOptionValues)
    {
        mSkuOptionValues = skuOptionValues;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId()
    {
        return mExternalId;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public Sku setExternalId(String externalId)
    {
        mExternalId = externalId;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal()
    {
        return mLocal;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Sku setLocal(Boolean local)
    {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition()
    {
        return mPosition;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Sku setPosition(Integer position)
    {
        mPosition = position;
        return this;
    }

    /**
     * The price list is declared with PriceImpl as its element class.
     */
    @Override
    @JSONElement(generic = PriceImpl.class, type = ArrayList.class, name = "price")
    public List<Price> getPrice()
    {
        return mPrice;
    }

    @Override
    @JSONElement(generic = PriceImpl.class, type = ArrayList.class, name = "price")
    public Sku setPrice(List<Price> price)
    {
        mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "billItemCourseSkuId", type = String.class)
    public String getBillItemCourseSkuId()
    {
        return mBillItemCourseSkuId;
    }

    @Override
    @JSONElement(name = "billItemCourseSkuId", type = String.class)
    public Sku setBillItemCourseSkuId(String billItemCourseSkuId)
    {
        mBillItemCourseSkuId = billItemCourseSkuId;
        return this;
    }

    @Override
    @JSONElement(name = "quantityInMenu", type = Integer.class)
    public Integer getQuantityInMenu()
    {
        return mQuantityInMenu;
    }

    @Override
    @JSONElement(name = "quantityInMenu", type = Integer.class)
    public Sku setQuantityInMenu(Integer quantityInMenu)
    {
        mQuantityInMenu = quantityInMenu;
        return this;
    }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public String getIdCourse() { return mIdCourse; }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public Sku setIdCourse(String idCourse)
    {
        mIdCourse = idCourse;
        return this;
    }

    @Override
    @JSONElement(name = "menuId", type = String.class)
    public String getMenuId() { return mMenuId; }

    @Override
    @JSONElement(name = "menuId", type = String.class)
    public Sku setMenuId(String menuId)
    {
        mMenuId = menuId;
        return this;
    }

    /**
     * The costs list is declared with CostImpl, from the supplier package, as its element class.
     */
    @Override
    @JSONElement(generic = CostImpl.class, type = ArrayList.class, name = "costs")
    public List<Cost> getCosts()
    {
        return mCosts;
    }

    @Override
    @JSONElement(generic = CostImpl.class, type = ArrayList.class, name = "costs")
    public Sku setCosts(List<Cost> costs)
    {
        mCosts = costs;
        return this;
    }

    @Override
    @JSONElement(generic = SkuSupplierCodeImpl.class, type = ArrayList.class, name = "skuSupplierCodes")
    public List<SkuSupplierCode> getSkuSupplierCodes() {
        return mSkuSupplierCodes;
    }

    @Override
    @JSONElement(generic = SkuSupplierCodeImpl.class, type = ArrayList.class, name = "skuSupplierCodes")
    public Sku setSkuSupplierCodes(List<SkuSupplierCode> skuSupplierCodes) {
        mSkuSupplierCodes = skuSupplierCodes;
        return this;
    }

    /**
     * This single label string is kept separate from the localizedDescriptionLabels list. Both are
     * written to the Parcel, with the string first.
     */
    @Override
    @JSONElement(name = "localizedDescriptionLabel", type = String.class)
    public String getLocalizedDescriptionLabel() {
        return mLocalizedDescriptionLabel;
    }

    @Override
    @JSONElement(name = "localizedDescriptionLabel", type = String.class)
    public Sku setLocalizedDescriptionLabel(String localizedDescriptionLabel) {
        mLocalizedDescriptionLabel = localizedDescriptionLabel;
        return this;
    }

    @Override
    @JSONElement(generic = LocalizedStringImpl.class, type = ArrayList.class, name = "localizedDescriptionLabels")
    public List<LocalizedString> getLocalizedDescriptionLabels() {
        return mLocalizedDescriptionLabels;
    }

    @Override
    @JSONElement(generic = LocalizedStringImpl.class, type = ArrayList.class, name = "localizedDescriptionLabels")
    public Sku setLocalizedDescriptionLabels(List<LocalizedString> localizedDescriptionLabels) {
        mLocalizedDescriptionLabels = localizedDescriptionLabels;
        return this;
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this object's
     * Parcel data.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the inherited fields through super, then each field of this class in declared order.
     * The Parcel constructor reads them back in exactly this order, so adding, removing or
     * reordering a write here without the matching read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeValue(mIdItem);
        dest.writeValue(mDescriptionLabel);
        dest.writeValue(mDescriptionReceipt);
        dest.writeValue(mDescriptionOrderTicket);

        // A list is written as its size followed by each element through writeValue. For example,
        // a two-barcode list writes 2, barcode, barcode, and an empty list writes just 0.
        if (mBarcode != null)
        {
            dest.writeInt(mBarcode.size());
            for (Barcode d : mBarcode)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            // -1 marks a null list, so the reader can leave the field null instead of creating an
            // empty list.
            dest.writeInt(-1);
        }

        dest.writeValue(mCode);
        // The item is written as one value through writeValue, not as a counted list.
        dest.writeValue(mItem);

        if (mStockConfig != null)
        {
            dest.writeInt(mStockConfig.size());
            for (StockConfig d : mStockConfig)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        if (mSkuOptionValues != null)
        {
            dest.writeInt(mSkuOptionValues.size());
            for (SkuOptionValue d : mSkuOptionValues)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        dest.writeValue(mExternalId);
        dest.writeValue(mLocal);
        dest.writeValue(mPosition);

        // Price follows the three scalar values written just before it, the same position it takes
        // in the Parcel constructor.
        if (mPrice != null)
        {
            dest.writeInt(mPrice.size());
            for (Price d : mPrice)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        dest.writeValue(mBillItemCourseSkuId);
        dest.writeValue(mQuantityInMenu);
        dest.writeValue(mIdCourse);
        dest.writeValue(mMenuId);

        if (mCosts != null)
        {
            dest.writeInt(mCosts.size());
            for (Cost d : mCosts)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        if (mSkuSupplierCodes != null)
        {
            dest.writeInt(mSkuSupplierCodes.size());
            for (SkuSupplierCode d : mSkuSupplierCodes)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        // The localized label string comes before its list, matching the last two reads in the
        // Parcel constructor.
        dest.writeValue(mLocalizedDescriptionLabel);

        if (mLocalizedDescriptionLabels != null)
        {
            dest.writeInt(mLocalizedDescriptionLabels.size());
            for (LocalizedString d : mLocalizedDescriptionLabels)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
    }

    /**
     * Rebuilds a sku from a Parcel produced by writeToParcel. super(in) must consume the inherited
     * fields first, so the reads below start at this class's first field.
     */
    public SkuImpl(Parcel in)
    {
        // Ancestors
        super(in);

        // Variables
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
        mDescriptionReceipt = (String) in.readValue(String.class.getClassLoader());
        mDescriptionOrderTicket = (String) in.readValue(String.class.getClassLoader());

        // A size of -1 leaves the field null. A size of 0 or more creates a list and reads that
        // many elements, so 0 yields an empty list.
        int size = in.readInt();
        if (size >= 0)
        {
            // Lists read back are LinkedList instances whatever list type was written, so
            // index-based access on them walks the list.
            mBarcode = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mBarcode.add((Barcode) (in.readValue(Barcode.class.getClassLoader())));
            }
        }

        mCode = (String) in.readValue(String.class.getClassLoader());
        // Each readValue is given the interface's class loader to resolve the class stored in the
        // Parcel for that value.
        mItem = (Item) in.readValue(Item.class.getClassLoader());

        // size is reassigned from the Parcel before every list, so no count carries over from the
        // previous list.
        size = in.readInt();
        if (size >= 0)
        {
            mStockConfig = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mStockConfig.add((StockConfig) (in.readValue(StockConfig.class.getClassLoader())));
            }
        }

        size = in.readInt();
        if (size >= 0)
        {
            mSkuOptionValues = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mSkuOptionValues.add((SkuOptionValue) (in.readValue(SkuOptionValue.class.getClassLoader())));
            }
        }

        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());

        size = in.readInt();
        if (size >= 0)
        {
            mPrice = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mPrice.add((Price) (in.readValue(Price.class.getClassLoader())));
            }
        }

        mBillItemCourseSkuId = (String) in.readValue(String.class.getClassLoader());
        mQuantityInMenu = (Integer) in.readValue(Integer.class.getClassLoader());
        mIdCourse = (String) in.readValue(String.class.getClassLoader());
        mMenuId = (String) in.readValue(String.class.getClassLoader());

        size = in.readInt();
        if (size >= 0)
        {
            mCosts = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mCosts.add((Cost) (in.readValue(Cost.class.getClassLoader())));
            }
        }

        size = in.readInt();
        if (size >= 0)
        {
            mSkuSupplierCodes = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mSkuSupplierCodes.add((SkuSupplierCode) (in.readValue(SkuSupplierCode.class.getClassLoader())));
            }
        }

        // The final reads mirror the final writes: the localized label string, then its counted
        // list.
        mLocalizedDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
        size = in.readInt();
        if (size >= 0)
        {
            mLocalizedDescriptionLabels = new LinkedList<>();
            for (int i = 0; i < size; ++i)
            {
                mLocalizedDescriptionLabels.add((LocalizedString) (in.readValue(LocalizedString.class.getClassLoader())));
            }
        }
    }

    /**
     * Android uses CREATOR to rebuild a Sku from a Parcel. It returns SkuImpl instances typed as
     * the Sku interface.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>()
    {
        @Override
        public Sku createFromParcel(Parcel in)
        {
            return new SkuImpl(in);
        }

        @Override
        public Sku[] newArray(int size)
        {
            // Returns an array of the requested length with every slot null.
            return new Sku[size];
        }
    };
}
