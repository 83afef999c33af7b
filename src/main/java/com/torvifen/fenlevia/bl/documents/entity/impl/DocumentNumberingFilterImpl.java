/*
 * Holds a set of optional, nullable filter values for document numberings: an id list, a clock
 * value, prefix, suffix, document type, flags for a null prefix or suffix, and a live flag. Each
 * property has a JSON-annotated getter and a fluent setter that returns this for chaining.
 * Parceling writes the id array as a count followed by each element, with -1 standing for a null
 * array. The other seven values follow in a fixed order, which CREATOR reads back in the same
 * order.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingFilter;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentNumberingFilterImpl implements DocumentNumberingFilter {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DocumentNumberingFilter> CREATOR = new Parcelable.Creator<DocumentNumberingFilter>() {

        @Override
        public DocumentNumberingFilter createFromParcel(Parcel in) {
            // Starts from an object whose fields are all null. ids stays null unless a
            // non-negative count is read.
            DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl(0);
            int idCount = in.readInt();
            // A count of -1 marks a null array. For example, writing {"A", "B"} gives a count of 2
            // and two values, which come back as a two-element array. An empty array writes 0 and
            // comes back as an empty array, not null.
            if (idCount >= 0) {
                filter.ids = new String[idCount];
                for (int i = 0; i < idCount; i++) {
                    // Each element was written with writeValue, so a null entry inside the array
                    // is restored as null.
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // The read order must match writeToParcel: clock, prefix, suffix, documentType,
            // isNullPrefix, isNullSuffix, live. The parcel puts prefix before suffix even though
            // the fields are declared the other way round.
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.prefix = (String) in.readValue(String.class.getClassLoader());
            filter.suffix = (String) in.readValue(String.class.getClassLoader());
            filter.documentType = (String) in.readValue(String.class.getClassLoader());
            filter.isNullPrefix = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.isNullSuffix = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return filter;
        }

        @Override
        public DocumentNumberingFilter[] newArray(int size) {
            return new DocumentNumberingFilter[size];
        }

    };

    //region PROPERTIES

    public String[] ids;
    public Long clock;
    public String suffix;
    public String prefix;
    public String documentType;
    public Boolean isNullPrefix;
    public Boolean isNullSuffix;
    public Boolean live;

    //endregion

    //region CONSTRUCTORS

    public DocumentNumberingFilterImpl() {

    }

    // Overload used when rebuilding the filter from a parcel
    public DocumentNumberingFilterImpl(int i) {
    }

    //endregion

    //region MEMBERS

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return this.ids;
    }

    /**
     * The getter and setter share the JSON key id, which maps to the ids field.
     */
    @Override
    @JSONElement(name = "id", type = String[].class)
    public DocumentNumberingFilter setId(String[] idDocumentNumberings) {
        this.ids = idDocumentNumberings;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return this.clock;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public DocumentNumberingFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "prefix", type = String.class)
    public String getPrefix() {
        return this.prefix;
    }

    @Override
    @JSONElement(name = "prefix", type = String.class)
    public DocumentNumberingFilter setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    @Override
    @JSONElement(name = "suffix", type = String.class)
    public String getSuffix() {
        return this.suffix;
    }

    @Override
    @JSONElement(name = "suffix", type = String.class)
    public DocumentNumberingFilter setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public String getDocumentType() {
        return this.documentType;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public DocumentNumberingFilter setDocumentType(String documentType) {
        this.documentType = documentType;
        return this;
    }

    @Override
    @JSONElement(name = "isNullPrefix", type = Boolean.class)
    public Boolean getIsNullPrefix() {
        return this.isNullPrefix;
    }

    @Override
    @JSONElement(name = "isNullPrefix", type = Boolean.class)
    public DocumentNumberingFilter setIsNullPrefix(Boolean isNullPrefix) {
        this.isNullPrefix = isNullPrefix;
        return this;
    }

    @Override
    @JSONElement(name = "isNullSuffix", type = Boolean.class)
    public Boolean getIsNullSuffix() {
        return this.isNullSuffix;
    }

    @Override
    @JSONElement(name = "isNullSuffix", type = Boolean.class)
    public DocumentNumberingFilter setIsNullSuffix(Boolean isNullSuffix) {
        this.isNullSuffix = isNullSuffix;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return this.live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public DocumentNumberingFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The length prefix lets the reader size the array before reading its elements. The -1
        // sentinel keeps a null array distinct from an empty one.
        if (this.ids != null) {
            dest.writeInt(this.ids.length);
            for (String id : this.ids) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        // writeValue records each value's type along with it. That lets nulls survive and lets
        // readValue return the boxed types that the casts in CREATOR expect.
        dest.writeValue(this.clock);
        dest.writeValue(this.prefix);
        dest.writeValue(this.suffix);
        dest.writeValue(this.documentType);
        dest.writeValue(this.isNullPrefix);
        dest.writeValue(this.isNullSuffix);
        dest.writeValue(this.live);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

}
