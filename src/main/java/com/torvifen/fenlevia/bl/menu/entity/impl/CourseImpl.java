/*
 * Holds a Course entity's fields on top of the synchronization fields kept by
 * SynchronizedEntityImpl: item id, descriptions, position, min and max, the local flag, the ticket
 * course number and nested course choices. Values come in through the JSON-annotated setters, the
 * all-fields constructor, or the Parcel constructor that CREATOR calls. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, superclass part first, because a
 * Parcel is read by position and carries no field names. Each list is carried as a count followed
 * by that many values, with -1 standing for a null list.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class CourseImpl extends SynchronizedEntityImpl implements Course {
    private String                    mIdItem;
    private String                    mDescription;
    /**
     * mPosition and mOrderTicketCourseNumber are separate values, and the class never derives one
     * from the other.
     */
    private Integer                   mPosition;
    /**
     * Per the getter docs these are the lower and upper counts of selectable course choices, but
     * nothing here checks that mMin is at most mMax or that mCourseChoices respects them.
     */
    private Integer                   mMin;
    private Integer                   mMax;
    private Boolean                   mLocal;
    private Integer                   mOrderTicketCourseNumber;
    /**
     * JSON fills this as an ArrayList of CourseChoiceImpl, but the Parcel constructor rebuilds it
     * as a LinkedList, so callers must not depend on the concrete list class.
     */
    private List<CourseChoice>        mCourseChoices;
    /**
     * mLocalizedDescription is a single string and mLocalizedDescriptions is a list of
     * LocalizedString; they are stored and sent separately, and neither is computed from the other
     * or from mDescription.
     */
    private String                    mLocalizedDescription;
    private List<LocalizedString> mLocalizedDescriptions;


    /**
     * Costruttore vuoto utilizzato per la deserializzazione
     */
    public CourseImpl() {
    }

    /**
     * Costruttore utilizzato dal meccanismo Parcelable per ricostruire l'oggetto da Parcel
     *
     * @param in Parcel
     */
    public CourseImpl(Parcel in) {
        // Reads the SynchronizedEntityImpl fields first, to match the super.writeToParcel call at
        // the start of writeToParcel; any change to that layout shifts every read below.
        super(in);
        // Each readValue takes the value that writeValue wrote at the same position; a null field
        // comes back as null because writeValue records a null marker.
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        mMin = (Integer) in.readValue(Integer.class.getClassLoader());
        mMax = (Integer) in.readValue(Integer.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mOrderTicketCourseNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        // This count is -1 for a null list and otherwise the size: a count of 2 reads two
        // CourseChoice values, 0 gives an empty list, and -1 leaves mCourseChoices null.
        int mCourseChoicesSize = in.readInt();
        if (mCourseChoicesSize >= 0) {
            mCourseChoices = new LinkedList<>();
            for (int i = 0; i < mCourseChoicesSize; i++) {
                // The class loader of the CourseChoice interface loads the concrete class named in
                // the stream, and an element written as null comes back as null.
                mCourseChoices.add((CourseChoice) in.readValue(CourseChoice.class.getClassLoader()));

            }
        }
        // Two statements share this line: the localized description string is read before the size
        // of the localized descriptions list, mirroring the writeValue-then-writeInt order in
        // writeToParcel.
        mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());        int mLocalizedDescriptionsSize = in.readInt();
        // Uses the same -1/size scheme as the course choices, and the result is again a
        // LinkedList.
        if(mLocalizedDescriptionsSize >= 0) {
            mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < mLocalizedDescriptionsSize; i++) {
                mLocalizedDescriptions.add( (LocalizedString) in.readValue(LocalizedString.class.getClassLoader() ));
            }
        }
    }

    /**
     * Costruttore con tutti i campi della portata; gli ultimi cinque parametri
     * sono passati a SynchronizedEntityImpl.
     *
     * @param idItem                     identificativo dell'item della portata
     * @param description                descrizione
     * @param position                   position
     * @param min                        numero minimo elementi
     * @param max                        numero massimo di elementi
     * @param local                      indica se la portata e' locale, vero se si',  falso altrimenti
     * @param orderTicketCourseNumber    numero della portata
     * @param courseChoices              lista di choice della portata
     * @param localizedDescription       descrizione localizzata
     * @param localizedDescriptions      descrizioni localizzate
     */
    public CourseImpl(String idItem, String description, Integer position, Integer min,
                         Integer max, Boolean local, Integer orderTicketCourseNumber,
                         List<CourseChoice> courseChoices,
                         String localizedDescription,
                         List<LocalizedString> localizedDescriptions,
                         Long serialVersionUID, Date serializationLastOperation,
                         Boolean serializationLastOperator, Long mSynchronizationStatus,
                         String mSynchronizationFailure) {
        // The five synchronization values go to SynchronizedEntityImpl before any course field is
        // set.
        super(serialVersionUID, serializationLastOperation, serializationLastOperator,
              mSynchronizationStatus,
              mSynchronizationFailure);
        this.mIdItem = idItem;
        this.mDescription = description;
        this.mPosition = position;
        this.mMin = min;
        this.mMax = max;
        this.mLocal = local;
        this.mOrderTicketCourseNumber = orderTicketCourseNumber;
        // Both lists are kept by reference, so later changes the caller makes to them show up in
        // this object and in what writeToParcel writes.
        this.mCourseChoices = courseChoices;
        this.mLocalizedDescription = localizedDescription;
        this.mLocalizedDescriptions=localizedDescriptions;
    }

    /**
     * Zero declares that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Keep this layout in step with the Parcel constructor: superclass fields, seven scalar
     * values, course choices as count plus values, the localized description, then localized
     * descriptions as count plus values.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        /* SynchronizedEntityImpl */
        super.writeToParcel(dest, flags);
        /* CourseImpl */
        dest.writeValue(mIdItem);
        dest.writeValue(mDescription);
        dest.writeValue(mPosition);
        dest.writeValue(mMin);
        dest.writeValue(mMax);
        dest.writeValue(mLocal);
        dest.writeValue(mOrderTicketCourseNumber);
        // Writes the size and then each element through writeValue, so a null element is written
        // as a null marker and read back as null.
        if (mCourseChoices != null) {
            dest.writeInt(mCourseChoices.size());
            for (CourseChoice courseChoice : mCourseChoices) {
                dest.writeValue(courseChoice);
            }
        } else {
            // -1 marks a null list, which is different from 0 for an empty one, so the reader
            // restores null rather than an empty list.
            dest.writeInt(-1);
        }
        dest.writeValue(mLocalizedDescription);
        if (mLocalizedDescriptions != null) {
            dest.writeInt(mLocalizedDescriptions.size());
            // The loop variable has the field's name but is a local LocalizedString, so each list
            // element is written here, not the mLocalizedDescription string.
            for (LocalizedString mLocalizedDescription : mLocalizedDescriptions) {
                dest.writeValue(mLocalizedDescription);
            }
        } else {
            dest.writeInt(-1);
        }

    }

    /**
     * Intera portata (elenco di course choices)
     *
     * @return lista di course choices, nulla altrimenti
     */
    @Override
    @JSONElement(name = "courseChoices", type = ArrayList.class, generic = CourseChoiceImpl.class)
    public List<CourseChoice> getCourseChoices() {
        return mCourseChoices;
    }

    /**
     * Descrizione della portata
     *
     * @return descrizione della portata
     */
    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    /**
     * Identificativo dell'item della portata
     *
     * @return identificativo dell'item della portata
     */
    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return mIdItem;
    }

    /**
     * Indica se la portata e' locale
     *
     * @return booleano, vero se si', falso altrimenti
     */
    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    /**
     * Descrizione localizzata
     *
     * @return descrizione
     */
    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * the result may be null.
     */
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptions() {
        return mLocalizedDescriptions;
    }

    /**
     * Numero massimo di course choices selezionabili
     *
     * @return max
     */
    @Override
    @JSONElement(name = "max", type = Integer.class)
    public Integer getMax() {
        return mMax;
    }

    /**
     * Numero minimo di course choices selezionabili
     *
     * @return min
     */
    @Override
    @JSONElement(name = "min", type = Integer.class)
    public Integer getMin() {
        return mMin;
    }

    /**
     * Numero della portata
     *
     * @return numero portata
     */
    @Override
    @JSONElement(name = "orderTicketCourseNumber", type = Integer.class)
    public Integer getOrderTicketCourseNumber() {
        return mOrderTicketCourseNumber;
    }

    /**
     * Numero di posizione in lista
     *
     * @return position
     */
    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Each setter uses the same JSONElement name and type as its getter and returns this, so calls
     * can be chained, as in setMin(1).setMax(3).
     */
    @Override
    @JSONElement(name = "courseChoices", type = ArrayList.class, generic = CourseChoiceImpl.class)
    public Course setCourseChoices(List<CourseChoice> courseChoices) {
        this.mCourseChoices = courseChoices;
        return this;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public Course setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public Course setIdItem(String idItem) {
        this.mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Course setLocal(Boolean local) {
        this.mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public Course setLocalizedDescription(String localizedDescription) {
        this.mLocalizedDescription = localizedDescription;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public Course setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {
        this.mLocalizedDescriptions = localizedDescriptions;
        return this;
    }

    @Override
    @JSONElement(name = "max", type = Integer.class)
    public Course setMax(Integer max) {
        this.mMax = max;
        return this;
    }

    @Override
    @JSONElement(name = "min", type = Integer.class)
    public Course setMin(Integer min) {
        this.mMin = min;
        return this;
    }

    @Override
    @JSONElement(name = "orderTicketCourseNumber", type = Integer.class)
    public Course setOrderTicketCourseNumber(Integer orderTicketCourseNumber) {
        this.mOrderTicketCourseNumber = orderTicketCourseNumber;
        return this;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Course setPosition(Integer position) {
        this.mPosition = position;
        return this;
    }

    /**
     * Android looks up this public static field to rebuild objects; createFromParcel may return
     * CourseImpl where Course is declared because the override is covariant.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {

        // using parcelable constructor
        @Override
        public CourseImpl createFromParcel(Parcel in) {
            // Hands off to the Parcel constructor, which reads the superclass part first.
            return new CourseImpl(in);
        }

        @Override
        public Course[] newArray(int size) {
            // Only allocates a Course array of the requested length, with every slot null.
            return new Course[size];
        }

    };
}
