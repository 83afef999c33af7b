/*
 * Holds one catalogue item's data (descriptions, department and category links, flags, prices,
 * SKUs, images, option bindings and localized texts) on top of the sync fields kept by
 * SynchronizedEntityImpl. It travels between Android components as a Parcelable: writeToParcel
 * writes the superclass part and then each field in a fixed order, and the Parcel constructor
 * reads them back in that same order. Lists go into the parcel as a count followed by the
 * elements, with -1 standing for a null list. Every field also has a setter and a getter that
 * carry the same JSONElement key and target type, and the setters return this so calls can be
 * chained. No value is checked or derived here; every field is boxed and may be null.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Plain data holder behind the Item interface. It adds no behaviour beyond storing fields and
 * moving them through a Parcel, so any rule about which values belong together must live in its
 * callers.
 */
public class ItemImpl extends SynchronizedEntityImpl implements Item {

    /**
     * Android rebuilds parcelled objects through this static field, so it has to stay public,
     * static and named CREATOR. It is typed to the Item interface, so unparcelled values come back
     * as Item even though each one is an ItemImpl.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {

        @Override
        public Item createFromParcel(Parcel parcel) {
            // All the reading happens in the Parcel constructor, so a change to the field layout
            // only has to be made there and in writeToParcel.
            return new ItemImpl(parcel);
        }

        @Override
        public Item[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the platform fills
            // them itself.
            return new Item[size];
        }
    };

    private String mDescription;

    private String mDescriptionLabel;

    /**
     * Kept separately from mDepartment. Nothing in this class keeps this id and that object
     * consistent, so setting one leaves the other unchanged.
     */
    private String mIdDepartment;

    /**
     * Same pairing as the department id: it is independent of mCategory, and both are stored only
     * as given.
     */
    private String mIdCategory;

    private Boolean mStarred;

    private String mImage;

    private Boolean mSoldByWeight;

    private Boolean mMultivariant;

    /**
     * Boxed, so null is a separate state from 0, and a Parcel round trip keeps that difference.
     */
    private Integer mDefaultTare;

    private Boolean mLocal;

    private Department mDepartment;

    private Category mCategory;

    /**
     * Null and empty are different states here. writeToParcel writes -1 for null and 0 for empty,
     * and the Parcel constructor restores each of them as it was.
     */
    private List<Price> mPrice;

    private List<Sku> mSku;

    private List<ItemImage> mItemImages;

    private List<OptionBinding> mOptionBindings;

    private List<OptionValueBinding> mOptionValueBindings;

    private String mExternalId;

    private Integer mPosition;

    private Boolean mSalable;

    private Boolean mMenu;

    private String mColor;

    private Boolean mRistoEnabled;

    private Boolean mInItemList;

    private String mDescriptionExtended;

    private Boolean mEnableForSale;

    private Boolean mSuggested;

    private Boolean mEnableForECommerce;

    private Boolean mEnableForMobileCommerce;

    private Boolean mEnableForSelfOrderMenu;

    private Boolean mEnableForKiosk;

    private Boolean mComposition;

    private Boolean mSoldOnlyInComposition;

    /**
     * The single localized strings and the three LocalizedString lists further down are set
     * independently; nothing here builds one from the other.
     */
    private String mLocalizedDescription;

    private String mLocalizedDescriptionLabel;

    private String mLocalizedDescriptionExtended;

    private List<LocalizedString> mLocalizedDescriptions;

    private List<LocalizedString> mLocalizedDescriptionLabels;

    private List<LocalizedString> mLocalizedDescriptionExtendeds;

    /**
     * Every field starts null, so each getter returns null until a setter or the Parcel
     * constructor assigns a value.
     */
    public ItemImpl() {

        super();
    }

    /**
     * Stores every argument by reference. Lists are not copied, so a caller that later changes a
     * list it passed in also changes this item. The last five arguments go to the superclass.
     */
    public ItemImpl(String description, String descriptionLabel, String idDepartment,
                    String idCategory, Boolean starred, String image, Boolean soldByWeight, Boolean multivariant,
                    Integer defaultTare, Boolean local, Department department, Category category,
                    List<Price> price, List<Sku> sku, List<ItemImage> itemImages,
                    List<OptionBinding> optionBindings, List<OptionValueBinding> optionValueBindings,
                    String externalId, Integer position, Boolean salable, Boolean menu, String color,
                    Boolean ristoEnabled, Boolean inItemList, String descriptionExtended,
                    Boolean enableForSale, Boolean suggested, Boolean enableForECommerce,
                    Boolean enableForMobileCommerce, Boolean enableForSelfOrderMenu,
                    Boolean enableForKiosk, Boolean composition, Boolean soldOnlyInComposition,
                    String localizedDescription, String localizedDescriptionLabel,
                    String localizedDescriptionExtended, List<LocalizedString> localizedDescriptions,
                    List<LocalizedString> localizedDescriptionLabels,
                    List<LocalizedString> localizedDescriptionExtendeds,
                    Long id, Date lastModified, Boolean toBeDeleted, Long version, String syncKey) {

        // The sync fields (id, lastModified, toBeDeleted, version, syncKey) are set by the
        // superclass; this class only assigns its own fields.
        super(id, lastModified, toBeDeleted, version, syncKey);
        mDescription = description;
        mDescriptionLabel = descriptionLabel;
        mIdDepartment = idDepartment;
        mIdCategory = idCategory;
        mStarred = starred;
        mImage = image;
        mSoldByWeight = soldByWeight;
        mMultivariant = multivariant;
        mDefaultTare = defaultTare;
        mLocal = local;
        mDepartment = department;
        mCategory = category;
        mPrice = price;
        mSku = sku;
        mItemImages = itemImages;
        mOptionBindings = optionBindings;
        mOptionValueBindings = optionValueBindings;
        mExternalId = externalId;
        mPosition = position;
        mSalable = salable;
        mMenu = menu;
        mColor = color;
        mRistoEnabled = ristoEnabled;
        mInItemList = inItemList;
        mDescriptionExtended = descriptionExtended;
        mEnableForSale = enableForSale;
        mSuggested = suggested;
        mEnableForECommerce = enableForECommerce;
        mEnableForMobileCommerce = enableForMobileCommerce;
        mEnableForSelfOrderMenu = enableForSelfOrderMenu;
        mEnableForKiosk = enableForKiosk;
        mComposition = composition;
        mSoldOnlyInComposition = soldOnlyInComposition;
        mLocalizedDescription = localizedDescription;
        mLocalizedDescriptionLabel = localizedDescriptionLabel;
        mLocalizedDescriptionExtended = localizedDescriptionExtended;
        mLocalizedDescriptions = localizedDescriptions;
        mLocalizedDescriptionLabels = localizedDescriptionLabels;
        mLocalizedDescriptionExtendeds = localizedDescriptionExtendeds;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving, adding or removing a
     * read without the matching write shifts every later value, which ends in a ClassCastException
     * or wrong data in the wrong field.
     */
    public ItemImpl(Parcel in) {
        // Must come first because writeToParcel writes the superclass fields before this class's
        // own.
        super(in);

        // readValue returns null when writeValue recorded a null, so an unset field comes back
        // unset rather than as an empty string or false.
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
        mIdDepartment = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        mStarred = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mImage = (String) in.readValue(String.class.getClassLoader());
        mSoldByWeight = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMultivariant = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDefaultTare = (Integer) in.readValue(Integer.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Department and Category travel as whole objects through writeValue and readValue, so
        // their runtime types must be something Parcel can write, such as a Parcelable.
        mDepartment = (Department) in.readValue(Department.class.getClassLoader());
        mCategory = (Category) in.readValue(Category.class.getClassLoader());
        // The count was written just before the elements. A value of -1 skips the block and leaves
        // mPrice null, 0 creates an empty list, and 3 reads the next three values as the three
        // prices.
        int priceSize = in.readInt();
        if (priceSize >= 0) {
            // A parcelled list always comes back as a LinkedList, whatever List type was written.
            // The JSON annotations declare ArrayList, so the concrete list type depends on where
            // the item came from.
            mPrice = new LinkedList<>();
            for (int i = 0; i < priceSize; i++) {
                mPrice.add((Price) in.readValue(Price.class.getClassLoader()));
            }
        }
        // Same count-then-elements layout as the prices. Each of the five lists is read in turn,
        // and each one consumes exactly the number of values its count says.
        int skuSize = in.readInt();
        if (skuSize >= 0) {
            mSku = new LinkedList<>();
            for (int i = 0; i < skuSize; i++) {
                mSku.add((Sku) in.readValue(Sku.class.getClassLoader()));
            }
        }
        int itemImagesSize = in.readInt();
        if (itemImagesSize >= 0) {
            mItemImages = new LinkedList<>();
            for (int i = 0; i < itemImagesSize; i++) {
                mItemImages.add((ItemImage) in.readValue(ItemImage.class.getClassLoader()));
            }
        }
        int optionBindingsSize = in.readInt();
        if (optionBindingsSize >= 0) {
            mOptionBindings = new LinkedList<>();
            for (int i = 0; i < optionBindingsSize; i++) {
                mOptionBindings.add((OptionBinding) in.readValue(OptionBinding.class.getClassLoader()));
            }
        }
        int optionValueBindingsSize = in.readInt();
        if (optionValueBindingsSize >= 0) {
            mOptionValueBindings = new LinkedList<>();
            for (int i = 0; i < optionValueBindingsSize; i++) {
                mOptionValueBindings.add((OptionValueBinding) in.readValue(OptionValueBinding.class.getClassLoader()));
            }
        }
        // Scalar fields resume here, after the five relation lists, matching the order of
        // writeValue calls in writeToParcel.
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        mSalable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mColor = (String) in.readValue(String.class.getClassLoader());
        mRistoEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mInItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDescriptionExtended = (String) in.readValue(String.class.getClassLoader());
        mEnableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mSuggested = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mEnableForECommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mEnableForMobileCommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mEnableForSelfOrderMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mEnableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mComposition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mSoldOnlyInComposition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());
        mLocalizedDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
        mLocalizedDescriptionExtended = (String) in.readValue(String.class.getClassLoader());
        // The three LocalizedString lists come last, in the order descriptions, labels, extendeds,
        // each with the same -1 null marker.
        int localizedDescriptionsSize = in.readInt();
        if (localizedDescriptionsSize >= 0) {
            mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < localizedDescriptionsSize; i++) {
                mLocalizedDescriptions.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
        int localizedDescriptionLabelsSize = in.readInt();
        if (localizedDescriptionLabelsSize >= 0) {
            mLocalizedDescriptionLabels = new LinkedList<>();
            for (int i = 0; i < localizedDescriptionLabelsSize; i++) {
                mLocalizedDescriptionLabels.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
        int localizedDescriptionExtendedsSize = in.readInt();
        if (localizedDescriptionExtendedsSize >= 0) {
            mLocalizedDescriptionExtendeds = new LinkedList<>();
            for (int i = 0; i < localizedDescriptionExtendedsSize; i++) {
                mLocalizedDescriptionExtendeds.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
    }

    /**
     * Writes the superclass part first, then every field of this class. The sequence is the
     * contract with the Parcel constructor, so any change here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        // writeValue records a type tag with each value, which is what lets readValue restore
        // nulls and boxed types without separate flags.
        dest.writeValue(mDescription);
        dest.writeValue(mDescriptionLabel);
        dest.writeValue(mIdDepartment);
        dest.writeValue(mIdCategory);
        dest.writeValue(mStarred);
        dest.writeValue(mImage);
        dest.writeValue(mSoldByWeight);
        dest.writeValue(mMultivariant);
        dest.writeValue(mDefaultTare);
        dest.writeValue(mLocal);
        dest.writeValue(mDepartment);
        dest.writeValue(mCategory);
        // For a list holding two prices this writes 2 and then the two elements; an empty list
        // writes 0 and nothing else.
        if (mPrice != null) {
            dest.writeInt(mPrice.size());
            for (Price o : mPrice) {
                dest.writeValue(o);
            }
        } else {
            // -1 cannot be a real size, so the reader uses it to leave the field null instead of
            // creating an empty list.
            dest.writeInt(-1);
        }
        if (mSku != null) {
            dest.writeInt(mSku.size());
            for (Sku o : mSku) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mItemImages != null) {
            dest.writeInt(mItemImages.size());
            for (ItemImage o : mItemImages) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mOptionBindings != null) {
            dest.writeInt(mOptionBindings.size());
            for (OptionBinding o : mOptionBindings) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mOptionValueBindings != null) {
            dest.writeInt(mOptionValueBindings.size());
            for (OptionValueBinding o : mOptionValueBindings) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        // Scalars restart after the relation lists; keep them aligned with the reads that follow
        // the option value bindings in the constructor.
        dest.writeValue(mExternalId);
        dest.writeValue(mPosition);
        dest.writeValue(mSalable);
        dest.writeValue(mMenu);
        dest.writeValue(mColor);
        dest.writeValue(mRistoEnabled);
        dest.writeValue(mInItemList);
        dest.writeValue(mDescriptionExtended);
        dest.writeValue(mEnableForSale);
        dest.writeValue(mSuggested);
        dest.writeValue(mEnableForECommerce);
        dest.writeValue(mEnableForMobileCommerce);
        dest.writeValue(mEnableForSelfOrderMenu);
        dest.writeValue(mEnableForKiosk);
        dest.writeValue(mComposition);
        dest.writeValue(mSoldOnlyInComposition);
        dest.writeValue(mLocalizedDescription);
        dest.writeValue(mLocalizedDescriptionLabel);
        dest.writeValue(mLocalizedDescriptionExtended);
        // The localized lists are written last. Each element goes through writeValue, so every
        // LocalizedString in them must be a type Parcel can write.
        if (mLocalizedDescriptions != null) {
            dest.writeInt(mLocalizedDescriptions.size());
            for (LocalizedString o : mLocalizedDescriptions) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mLocalizedDescriptionLabels != null) {
            dest.writeInt(mLocalizedDescriptionLabels.size());
            for (LocalizedString o : mLocalizedDescriptionLabels) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mLocalizedDescriptionExtendeds != null) {
            dest.writeInt(mLocalizedDescriptionExtendeds.size());
            for (LocalizedString o : mLocalizedDescriptionExtendeds) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * Returning 0 states that the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Like every setter in this class, it only assigns the field and returns this, so calls can be
     * chained, for example new ItemImpl().setDescription(d).setColor(c). The annotation ties the
     * method to the JSON key "description".
     */
    @Override
    @JSONElement(name = "description", type = String.class)
    public Item setDescription(String description) {

        mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionLabel", type = String.class)
    public Item setDescriptionLabel(String descriptionLabel) {

        mDescriptionLabel = descriptionLabel;
        return this;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public Item setIdDepartment(String idDepartment) {

        mIdDepartment = idDepartment;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public Item setIdCategory(String idCategory) {

        mIdCategory = idCategory;
        return this;
    }

    @Override
    @JSONElement(name = "starred", type = Boolean.class)
    public Item setStarred(Boolean starred) {

        mStarred = starred;
        return this;
    }

    @Override
    @JSONElement(name = "image", type = String.class)
    public Item setImage(String image) {

        mImage = image;
        return this;
    }

    @Override
    @JSONElement(name = "soldByWeight", type = Boolean.class)
    public Item setSoldByWeight(Boolean soldByWeight) {

        mSoldByWeight = soldByWeight;
        return this;
    }

    @Override
    @JSONElement(name = "multivariant", type = Boolean.class)
    public Item setMultivariant(Boolean multivariant) {

        mMultivariant = multivariant;
        return this;
    }

    @Override
    @JSONElement(name = "defaultTare", type = Integer.class)
    public Item setDefaultTare(Integer defaultTare) {

        mDefaultTare = defaultTare;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Item setLocal(Boolean local) {

        mLocal = local;
        return this;
    }

    /**
     * The annotation names DepartmentImpl, a concrete class, while the parameter is the Department
     * interface; the same pattern is used for category, prices, SKUs, images, option bindings and
     * localized strings.
     */
    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Item setDepartment(Department department) {

        mDepartment = department;
        return this;
    }

    @Override
    @JSONElement(name = "category", type = CategoryImpl.class)
    public Item setCategory(Category category) {

        mCategory = category;
        return this;
    }

    /**
     * The list is stored by reference, with no copy and no null check, so a null argument clears
     * the prices and later changes to the caller's list show up here.
     */
    @Override
    @JSONElement(name = "price", type = ArrayList.class, generic = PriceImpl.class)
    public Item setPrice(List<Price> price) {

        mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "sku", type = ArrayList.class, generic = SkuImpl.class)
    public Item setSku(List<Sku> sku) {

        mSku = sku;
        return this;
    }

    @Override
    @JSONElement(name = "itemImages", type = ArrayList.class, generic = ItemImageImpl.class)
    public Item setItemImages(List<ItemImage> itemImages) {

        mItemImages = itemImages;
        return this;
    }

    @Override
    @JSONElement(name = "optionBindings", type = ArrayList.class, generic = OptionBindingImpl.class)
    public Item setOptionBindings(List<OptionBinding> optionBindings) {

        mOptionBindings = optionBindings;
        return this;
    }

    @Override
    @JSONElement(name = "optionValueBindings", type = ArrayList.class, generic = OptionValueBindingImpl.class)
    public Item setOptionValueBindings(List<OptionValueBinding> optionValueBindings) {

        mOptionValueBindings = optionValueBindings;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public Item setExternalId(String externalId) {

        mExternalId = externalId;
        return this;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Item setPosition(Integer position) {

        mPosition = position;
        return this;
    }

    @Override
    @JSONElement(name = "salable", type = Boolean.class)
    public Item setSalable(Boolean salable) {

        mSalable = salable;
        return this;
    }

    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public Item setMenu(Boolean menu) {

        mMenu = menu;
        return this;
    }

    @Override
    @JSONElement(name = "color", type = String.class)
    public Item setColor(String color) {

        mColor = color;
        return this;
    }

    /**
     * Flag setters accept null as well as true and false; nothing in this class turns null into a
     * default.
     */
    @Override
    @JSONElement(name = "ristoEnabled", type = Boolean.class)
    public Item setRistoEnabled(Boolean ristoEnabled) {

        mRistoEnabled = ristoEnabled;
        return this;
    }

    @Override
    @JSONElement(name = "inItemList", type = Boolean.class)
    public Item setInItemList(Boolean inItemList) {

        mInItemList = inItemList;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionExtended", type = String.class)
    public Item setDescriptionExtended(String descriptionExtended) {

        mDescriptionExtended = descriptionExtended;
        return this;
    }

    @Override
    @JSONElement(name = "enableForSale", type = Boolean.class)
    public Item setEnableForSale(Boolean enableForSale) {

        mEnableForSale = enableForSale;
        return this;
    }

    @Override
    @JSONElement(name = "suggested", type = Boolean.class)
    public Item setSuggested(Boolean suggested) {

        mSuggested = suggested;
        return this;
    }

    @Override
    @JSONElement(name = "enableForECommerce", type = Boolean.class)
    public Item setEnableForECommerce(Boolean enableForECommerce) {

        mEnableForECommerce = enableForECommerce;
        return this;
    }

    @Override
    @JSONElement(name = "enableForMobileCommerce", type = Boolean.class)
    public Item setEnableForMobileCommerce(Boolean enableForMobileCommerce) {

        mEnableForMobileCommerce = enableForMobileCommerce;
        return this;
    }

    @Override
    @JSONElement(name = "enableForSelfOrderMenu", type = Boolean.class)
    public Item setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu) {

        mEnableForSelfOrderMenu = enableForSelfOrderMenu;
        return this;
    }

    @Override
    @JSONElement(name = "enableForKiosk", type = Boolean.class)
    public Item setEnableForKiosk(Boolean enableForKiosk) {

        mEnableForKiosk = enableForKiosk;
        return this;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public Item setComposition(Boolean composition) {

        mComposition = composition;
        return this;
    }

    @Override
    @JSONElement(name = "soldOnlyInComposition", type = Boolean.class)
    public Item setSoldOnlyInComposition(Boolean soldOnlyInComposition) {

        mSoldOnlyInComposition = soldOnlyInComposition;
        return this;
    }

    /**
     * The single localized strings are kept apart from the LocalizedString lists set below;
     * updating one does not touch the other.
     */
    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public Item setLocalizedDescription(String localizedDescription) {

        mLocalizedDescription = localizedDescription;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptionLabel", type = String.class)
    public Item setLocalizedDescriptionLabel(String localizedDescriptionLabel) {

        mLocalizedDescriptionLabel = localizedDescriptionLabel;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptionExtended", type = String.class)
    public Item setLocalizedDescriptionExtended(String localizedDescriptionExtended) {

        mLocalizedDescriptionExtended = localizedDescriptionExtended;
        return this;
    }

    /**
     * The annotation declares an ArrayList of LocalizedStringImpl for this key, matching the other
     * two localized lists.
     */
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public Item setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {

        mLocalizedDescriptions = localizedDescriptions;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptionLabels", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public Item setLocalizedDescriptionLabels(List<LocalizedString> localizedDescriptionLabels) {

        mLocalizedDescriptionLabels = localizedDescriptionLabels;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptionExtendeds", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public Item setLocalizedDescriptionExtendeds(List<LocalizedString> localizedDescriptionExtendeds) {

        mLocalizedDescriptionExtendeds = localizedDescriptionExtendeds;
        return this;
    }

    /**
     * Like every getter here, it returns the stored field as it is, possibly null, and computes
     * nothing.
     */
    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {

        return mDescription;
    }

    @Override
    @JSONElement(name = "descriptionLabel", type = String.class)
    public String getDescriptionLabel() {

        return mDescriptionLabel;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {

        return mIdDepartment;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {

        return mIdCategory;
    }

    @Override
    @JSONElement(name = "starred", type = Boolean.class)
    public Boolean getStarred() {

        return mStarred;
    }

    @Override
    @JSONElement(name = "image", type = String.class)
    public String getImage() {

        return mImage;
    }

    @Override
    @JSONElement(name = "soldByWeight", type = Boolean.class)
    public Boolean getSoldByWeight() {

        return mSoldByWeight;
    }

    @Override
    @JSONElement(name = "multivariant", type = Boolean.class)
    public Boolean getMultivariant() {

        return mMultivariant;
    }

    @Override
    @JSONElement(name = "defaultTare", type = Integer.class)
    public Integer getDefaultTare() {

        return mDefaultTare;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {

        return mLocal;
    }

    /**
     * Returns the stored Department object, which may disagree with getIdDepartment because the
     * two are set separately.
     */
    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Department getDepartment() {

        return mDepartment;
    }

    @Override
    @JSONElement(name = "category", type = CategoryImpl.class)
    public Category getCategory() {

        return mCategory;
    }

    /**
     * Returns the live list, not a copy: adding to or removing from it changes this item, and the
     * change reaches the next writeToParcel.
     */
    @Override
    @JSONElement(name = "price", type = ArrayList.class, generic = PriceImpl.class)
    public List<Price> getPrice() {

        return mPrice;
    }

    @Override
    @JSONElement(name = "sku", type = ArrayList.class, generic = SkuImpl.class)
    public List<Sku> getSku() {

        return mSku;
    }

    @Override
    @JSONElement(name = "itemImages", type = ArrayList.class, generic = ItemImageImpl.class)
    public List<ItemImage> getItemImages() {

        return mItemImages;
    }

    @Override
    @JSONElement(name = "optionBindings", type = ArrayList.class, generic = OptionBindingImpl.class)
    public List<OptionBinding> getOptionBindings() {

        return mOptionBindings;
    }

    @Override
    @JSONElement(name = "optionValueBindings", type = ArrayList.class, generic = OptionValueBindingImpl.class)
    public List<OptionValueBinding> getOptionValueBindings() {

        return mOptionValueBindings;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId() {

        return mExternalId;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition() {

        return mPosition;
    }

    /**
     * Boxed flag, so callers have to handle null before unboxing or comparing it to a primitive
     * boolean.
     */
    @Override
    @JSONElement(name = "salable", type = Boolean.class)
    public Boolean getSalable() {

        return mSalable;
    }

    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public Boolean getMenu() {

        return mMenu;
    }

    @Override
    @JSONElement(name = "color", type = String.class)
    public String getColor() {

        return mColor;
    }

    @Override
    @JSONElement(name = "ristoEnabled", type = Boolean.class)
    public Boolean getRistoEnabled() {

        return mRistoEnabled;
    }

    @Override
    @JSONElement(name = "inItemList", type = Boolean.class)
    public Boolean getInItemList() {

        return mInItemList;
    }

    @Override
    @JSONElement(name = "descriptionExtended", type = String.class)
    public String getDescriptionExtended() {

        return mDescriptionExtended;
    }

    @Override
    @JSONElement(name = "enableForSale", type = Boolean.class)
    public Boolean getEnableForSale() {

        return mEnableForSale;
    }

    @Override
    @JSONElement(name = "suggested", type = Boolean.class)
    public Boolean getSuggested() {

        return mSuggested;
    }

    @Override
    @JSONElement(name = "enableForECommerce", type = Boolean.class)
    public Boolean getEnableForECommerce() {

        return mEnableForECommerce;
    }

    @Override
    @JSONElement(name = "enableForMobileCommerce", type = Boolean.class)
    public Boolean getEnableForMobileCommerce() {

        return mEnableForMobileCommerce;
    }

    @Override
    @JSONElement(name = "enableForSelfOrderMenu", type = Boolean.class)
    public Boolean getEnableForSelfOrderMenu() {

        return mEnableForSelfOrderMenu;
    }

    @Override
    @JSONElement(name = "enableForKiosk", type = Boolean.class)
    public Boolean getEnableForKiosk() {

        return mEnableForKiosk;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public Boolean getComposition() {

        return mComposition;
    }

    @Override
    @JSONElement(name = "soldOnlyInComposition", type = Boolean.class)
    public Boolean getSoldOnlyInComposition() {

        return mSoldOnlyInComposition;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public String getLocalizedDescription() {

        return mLocalizedDescription;
    }

    @Override
    @JSONElement(name = "localizedDescriptionLabel", type = String.class)
    public String getLocalizedDescriptionLabel() {

        return mLocalizedDescriptionLabel;
    }

    @Override
    @JSONElement(name = "localizedDescriptionExtended", type = String.class)
    public String getLocalizedDescriptionExtended() {

        return mLocalizedDescriptionExtended;
    }

    /**
     * Same live list as the field. After a Parcel round trip it is a LinkedList, and it stays null
     * when null was written.
     */
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptions() {

        return mLocalizedDescriptions;
    }

    @Override
    @JSONElement(name = "localizedDescriptionLabels", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptionLabels() {

        return mLocalizedDescriptionLabels;
    }

    @Override
    @JSONElement(name = "localizedDescriptionExtendeds", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptionExtendeds() {

        // Last getter, the counterpart of the last list written by writeToParcel and read by the
        // Parcel constructor.
        return mLocalizedDescriptionExtendeds;
    }
}
