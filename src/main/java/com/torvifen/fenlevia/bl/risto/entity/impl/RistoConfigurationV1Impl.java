/*
 * Holds thirteen nullable settings, twelve Boolean and one Integer, and moves them through Android
 * Parcels and the JSONElement mapping, with one annotated getter and one annotated setter per
 * field. writeToParcel and the Parcel constructor handle the fields as a fixed sequence of
 * writeValue and readValue calls, so the two sequences must keep the same order and length. Each
 * field starts null unless it is set, and a null survives a Parcel round trip. Setters return this
 * so several can be chained on one instance.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.RistoConfigurationV1;

import org.daltelin.framework.serialization.JSONElement;

public class RistoConfigurationV1Impl implements RistoConfigurationV1 {

    /**
     * Boxed types give each setting three states (true, false or null); a caller that unboxes one,
     * as in if (getEnabled()), gets a NullPointerException while it is null.
     */
    private Boolean mEnabled;
    private Boolean mShowPrice;
    private Boolean mShowDeleted;
    private Boolean mPrintRistoNote;
    private Boolean mPrintGlobalTicketOnSequence;
    private Boolean mPrintGlobalTicketOnlyInCourseOfInteres;
    private Boolean mCopyTableNoteOnDocument;
    private Boolean mCopyOrderItemNoteOnDocument;
    private Boolean mPrintCategoryAlways;
    private Boolean mCutCourse;
    private Boolean mComandiManualConnectionEnabled;
    /**
     * The only non-Boolean field; its Parcel slot is read back with an Integer cast, so the value
     * written there must stay an Integer.
     */
    private Integer mComandiManualPort;
    private Boolean mComandiPayment;

    //costruttori
    public RistoConfigurationV1Impl() {
        super();
    }

    /**
     * Arguments map one to one onto the fields in declaration order; with so many Boolean
     * parameters in a row, a swapped argument still compiles, so positions must be matched by
     * hand.
     */
    public RistoConfigurationV1Impl(Boolean enabled, Boolean showPrice, Boolean showDeleted, Boolean printRistoNote, Boolean printGlobalTicketOnSequence, Boolean printGlobalTicketOnlyInCourseOfInteres, Boolean copyTableNoteOnDocument, Boolean copyOrderItemNoteOnDocument, Boolean printCategoryAlways, Boolean cutCourse, Boolean comandiManualConnectionEnabled, Integer comandiManualPort, Boolean comandiPayment) {
        super();
        mEnabled = enabled;
        mShowPrice = showPrice;
        mShowDeleted = showDeleted;
        mPrintRistoNote = printRistoNote;
        mPrintGlobalTicketOnSequence = printGlobalTicketOnSequence;
        mPrintGlobalTicketOnlyInCourseOfInteres = printGlobalTicketOnlyInCourseOfInteres;
        mCopyTableNoteOnDocument = copyTableNoteOnDocument;
        mCopyOrderItemNoteOnDocument = copyOrderItemNoteOnDocument;
        mPrintCategoryAlways = printCategoryAlways;
        mCutCourse = cutCourse;
        mComandiManualConnectionEnabled = comandiManualConnectionEnabled;
        mComandiManualPort = comandiManualPort;
        mComandiPayment = comandiPayment;
    }

    /**
     * Reads the thirteen values in the exact order writeToParcel writes them; each readValue takes
     * the next value from the stream, so inserting or moving one line shifts every later field.
     */
    public RistoConfigurationV1Impl(Parcel in) {
        mEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mShowPrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mShowDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mPrintRistoNote = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mPrintGlobalTicketOnSequence = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mPrintGlobalTicketOnlyInCourseOfInteres = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mCopyTableNoteOnDocument = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mCopyOrderItemNoteOnDocument = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mPrintCategoryAlways = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mCutCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mComandiManualConnectionEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Twelfth value in the stream; if the order drifted, a Boolean in this slot would make
        // this cast throw ClassCastException.
        mComandiManualPort = (Integer) in.readValue(Integer.class.getClassLoader());
        // Last value read; a field added after it must also be written after mComandiPayment.
        mComandiPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the Parcel constructor reads, e.g. mEnabled is
        // the first value and mComandiPayment the thirteenth.
        dest.writeValue(mEnabled);
        dest.writeValue(mShowPrice);
        dest.writeValue(mShowDeleted);
        dest.writeValue(mPrintRistoNote);
        dest.writeValue(mPrintGlobalTicketOnSequence);
        dest.writeValue(mPrintGlobalTicketOnlyInCourseOfInteres);
        dest.writeValue(mCopyTableNoteOnDocument);
        dest.writeValue(mCopyOrderItemNoteOnDocument);
        dest.writeValue(mPrintCategoryAlways);
        dest.writeValue(mCutCourse);
        dest.writeValue(mComandiManualConnectionEnabled);
        // Twelfth value, which matches the Integer cast at the same position in the Parcel
        // constructor.
        dest.writeValue(mComandiManualPort);
        dest.writeValue(mComandiPayment);
    }

    /**
     * Android uses this to rebuild instances; the result is typed as the interface.
     */
    public static final Parcelable.Creator<RistoConfigurationV1> CREATOR = new Parcelable.Creator<RistoConfigurationV1>() {
        @Override
        public RistoConfigurationV1 createFromParcel(Parcel in) {
            return new RistoConfigurationV1Impl(in);
        }

        @Override
        public RistoConfigurationV1[] newArray(int size) {
            return new RistoConfigurationV1[size];
        }
    };

    /**
     * Only boxed values are written, with no file descriptors, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 	Getter for property 'enabled'.
     */
    @JSONElement( name = "enabled", type = Boolean.class )
    @Override
    public Boolean getEnabled() {
        // May return null when the value was never set or was parcelled as null.
        return mEnabled;
    }

    /**
     *	Setter for property 'enabled'.
     */
    @JSONElement( name = "enabled", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setEnabled(Boolean enabled) {
        // Stores null as given, with no default applied, and returns this so settings can be
        // chained, e.g. new RistoConfigurationV1Impl().setEnabled(true).setShowPrice(false).
        mEnabled = enabled;
        return this;
    }

    /**
     * 	Getter for property 'showPrice'.
     */
    @JSONElement( name = "showPrice", type = Boolean.class )
    @Override
    public Boolean getShowPrice() {
        // The getter and setter carry the same literal JSONElement name, so renaming the methods
        // leaves the key unchanged.
        return mShowPrice;
    }

    /**
     *	Setter for property 'showPrice'.
     */
    @JSONElement( name = "showPrice", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setShowPrice(Boolean showPrice) {
        mShowPrice = showPrice;
        return this;
    }

    /**
     * 	Getter for property 'showDeleted'.
     */
    @JSONElement( name = "showDeleted", type = Boolean.class )
    @Override
    public Boolean getShowDeleted() {
        // Like the other getters, this returns the boxed field as stored, null included.
        return mShowDeleted;
    }

    /**
     *	Setter for property 'showDeleted'.
     */
    @JSONElement( name = "showDeleted", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setShowDeleted(Boolean showDeleted) {
        mShowDeleted = showDeleted;
        return this;
    }

    /**
     * 	Getter for property 'printRistoNote'.
     */
    @JSONElement( name = "printRistoNote", type = Boolean.class )
    @Override
    public Boolean getPrintRistoNote() {
        // No default is substituted here; null reaches the caller unchanged.
        return mPrintRistoNote;
    }

    /**
     *	Setter for property 'printRistoNote'.
     */
    @JSONElement( name = "printRistoNote", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setPrintRistoNote(Boolean printRistoNote) {
        mPrintRistoNote = printRistoNote;
        return this;
    }

    /**
     * 	Getter for property 'printGlobalTicketOnSequence'.
     */
    @JSONElement( name = "printGlobalTicketOnSequence", type = Boolean.class )
    @Override
    public Boolean getPrintGlobalTicketOnSequence() {
        // Returns the raw boxed value; callers decide how to treat null.
        return mPrintGlobalTicketOnSequence;
    }

    /**
     *	Setter for property 'printGlobalTicketOnSequence'.
     */
    @JSONElement( name = "printGlobalTicketOnSequence", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setPrintGlobalTicketOnSequence(Boolean printGlobalTicketOnSequence) {
        mPrintGlobalTicketOnSequence = printGlobalTicketOnSequence;
        return this;
    }

    /**
     * 	Getter for property 'printGlobalTicketOnlyInCourseOfInteres'.
     */
    @JSONElement( name = "printGlobalTicketOnlyInCourseOfInteres", type = Boolean.class )
    @Override
    public Boolean getPrintGlobalTicketOnlyInCourseOfInteres() {
        // The JSON key is the literal string in the annotation, identical to the field name, so
        // the annotation, getter and setter have to change together if the name changes.
        return mPrintGlobalTicketOnlyInCourseOfInteres;
    }

    /**
     *	Setter for property 'printGlobalTicketOnlyInCourseOfInteres'.
     */
    @JSONElement( name = "printGlobalTicketOnlyInCourseOfInteres", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setPrintGlobalTicketOnlyInCourseOfInteres(Boolean printGlobalTicketOnlyInCourseOfInteres) {
        // Assigns the value and returns this, like every setter in this class.
        mPrintGlobalTicketOnlyInCourseOfInteres = printGlobalTicketOnlyInCourseOfInteres;
        return this;
    }

    /**
     * 	Getter for property 'copyTableNoteOnDocument'.
     */
    @JSONElement( name = "copyTableNoteOnDocument", type = Boolean.class )
    @Override
    public Boolean getCopyTableNoteOnDocument() {
        // Returns the stored value, which may be null.
        return mCopyTableNoteOnDocument;
    }

    /**
     *	Setter for property 'copyTableNoteOnDocument'.
     */
    @JSONElement( name = "copyTableNoteOnDocument", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setCopyTableNoteOnDocument(Boolean copyTableNoteOnDocument) {
        mCopyTableNoteOnDocument = copyTableNoteOnDocument;
        return this;
    }

    /**
     * 	Getter for property 'copyOrderItemNoteOnDocument'.
     */
    @JSONElement( name = "copyOrderItemNoteOnDocument", type = Boolean.class )
    @Override
    public Boolean getCopyOrderItemNoteOnDocument() {
        // Returns the stored value, which may be null.
        return mCopyOrderItemNoteOnDocument;
    }

    /**
     *	Setter for property 'copyOrderItemNoteOnDocument'.
     */
    @JSONElement( name = "copyOrderItemNoteOnDocument", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setCopyOrderItemNoteOnDocument(Boolean copyOrderItemNoteOnDocument) {
        mCopyOrderItemNoteOnDocument = copyOrderItemNoteOnDocument;
        return this;
    }

    /**
     * 	Getter for property 'printCategoryAlways'.
     */
    @JSONElement( name = "printCategoryAlways", type = Boolean.class )
    @Override
    public Boolean getPrintCategoryAlways() {
        // Returns the stored value, which may be null.
        return mPrintCategoryAlways;
    }

    /**
     *	Setter for property 'printCategoryAlways'.
     */
    @JSONElement( name = "printCategoryAlways", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setPrintCategoryAlways(Boolean printCategoryAlways) {
        mPrintCategoryAlways = printCategoryAlways;
        return this;
    }

    /**
     * 	Getter for property 'cutCourse'.
     */
    @JSONElement( name = "cutCourse", type = Boolean.class )
    @Override
    public Boolean getCutCourse() {
        // Returns the stored value, which may be null.
        return mCutCourse;
    }

    /**
     *	Setter for property 'cutCourse'.
     */
    @JSONElement( name = "cutCourse", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setCutCourse(Boolean cutCourse) {
        mCutCourse = cutCourse;
        return this;
    }

    /**
     * 	Getter for property 'comandiManualConnectionEnabled'.
     */
    @JSONElement( name = "comandiManualConnectionEnabled", type = Boolean.class )
    @Override
    public Boolean getComandiManualConnectionEnabled() {
        // Returns the stored value, which may be null.
        return mComandiManualConnectionEnabled;
    }

    /**
     *	Setter for property 'comandiManualConnectionEnabled'.
     */
    @JSONElement( name = "comandiManualConnectionEnabled", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setComandiManualConnectionEnabled(Boolean comandiManualConnectionEnabled) {
        mComandiManualConnectionEnabled = comandiManualConnectionEnabled;
        return this;
    }

    /**
     * 	Getter for property 'comandiManualPort'.
     */
    @JSONElement( name = "comandiManualPort", type = Integer.class )
    @Override
    public Integer getComandiManualPort() {
        // May be null; the getter returns whatever Integer was stored, zero or negative included.
        return mComandiManualPort;
    }

    /**
     *	Setter for property 'comandiManualPort'.
     */
    @JSONElement( name = "comandiManualPort", type = Integer.class )
    @Override
    public RistoConfigurationV1 setComandiManualPort(Integer comandiManualPort) {
        // Stores the value with no range check, so any Integer or null is accepted.
        mComandiManualPort = comandiManualPort;
        return this;
    }

    /**
     * 	Getter for property 'comandiPayment'.
     */
    @JSONElement( name = "comandiPayment", type = Boolean.class )
    @Override
    public Boolean getComandiPayment() {
        // Returns the last field of the Parcel layout as stored, which may be null.
        return mComandiPayment;
    }

    /**
     *	Setter for property 'comandiPayment'.
     */
    @JSONElement( name = "comandiPayment", type = Boolean.class )
    @Override
    public RistoConfigurationV1 setComandiPayment(Boolean comandiPayment) {
        // Like the other setters, this assigns the value and returns this for chaining.
        mComandiPayment = comandiPayment;
        return this;
    }

}
