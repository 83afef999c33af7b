/*
 * Holds one reservation record as a mutable bean that can travel both as an Android Parcel and
 * through the framework's annotation-driven JSON mapping. The sync values (id, modified, removed,
 * local id and sync token) belong to the superclass, which writes and reads them first. This class
 * then appends its own fields in one fixed order, and the Parcel constructor replays that order.
 * Each getter and setter pair carries a matching JSONElement annotation giving the property's JSON
 * name, the concrete class for interface-typed values and, for dates, which DateType encoding
 * applies. Setters return this so calls can be chained, and every field is a reference type that
 * may be null.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.NoShowReservation;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationSource;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Nothing in this class validates or copies values, so an instance holds exactly the references
 * that callers or the Parcel constructor put in.
 */
public class ReservationImpl extends SynchronizedEntityImpl implements Reservation {

  /**
   * Leaves every field of this class null, to be filled later through the setters.
   */
  public ReservationImpl() {

  }

  public ReservationImpl(String name, String email, String phone, String idCustomer, Customer customer, String idOrganization, Organization organization, Integer guests, List<ReservationTable> reservationTables, List<ReservationAnswer> reservationAnswers, String idShift, Shift shift, ReservationStatus status, Date referenceDate, Date startDatetime, Date startDate, Date endDatetime, Date endDate, ReservationSource source, String note, String idRequestedRoom, Boolean visible, Boolean tablesCompositionConfirmed, Boolean walkIn, String idNoShow, NoShowReservation noShow, Long id, Date modified, Boolean removed, Long localId, String syncToken) {
    // The last five parameters belong to the synchronized-entity base and are handed up before any
    // field here is assigned.
    super(id, modified, removed, localId, syncToken);
    this.mName = name;
    this.mEmail = email;
    this.mPhone = phone;
    this.mIdCustomer = idCustomer;
    this.mCustomer = customer;
    this.mIdOrganization = idOrganization;
    this.mOrganization = organization;
    this.mGuests = guests;
    // Lists and nested objects are stored by reference, not copied, so later changes to the
    // caller's list show up in this reservation and in anything parceled from it.
    this.mReservationTables = reservationTables;
    this.mReservationAnswers = reservationAnswers;
    this.mIdShift = idShift;
    this.mShift = shift;
    this.mStatus = status;
    this.mReferenceDate = referenceDate;
    this.mStartDatetime = startDatetime;
    this.mStartDate = startDate;
    this.mEndDatetime = endDatetime;
    this.mEndDate = endDate;
    this.mSource = source;
    this.mNote = note;
    this.mIdRequestedRoom = idRequestedRoom;
    this.mVisible = visible;
    this.mTablesCompositionConfirmed = tablesCompositionConfirmed;
    this.mWalkIn = walkIn;
    this.mIdNoShow = idNoShow;
    this.mNoShow = noShow;
  }

  private String mName;
  private String mEmail;
  private String mPhone;
  private String mIdCustomer;
  private Customer mCustomer;
  private String mIdOrganization;
  private Organization mOrganization;
  private Integer mGuests;
  private List<ReservationTable> mReservationTables;
  private List<ReservationAnswer> mReservationAnswers;
  private String mIdShift;
  private Shift mShift;
  private ReservationStatus mStatus;
  private Date mReferenceDate;
  private Date mStartDatetime;
  private Date mStartDate;
  private Date mEndDatetime;
  private Date mEndDate;
  private ReservationSource mSource;
  private String mNote;
  private String mIdRequestedRoom;
  private Boolean mVisible;
  private Boolean mTablesCompositionConfirmed;
  private Boolean mWalkIn;
  private String mIdNoShow;
  private NoShowReservation mNoShow;


  /**
   * Returns 0, declaring that the parceled form holds no special contents such as file
   * descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the superclass state first and then each field in a fixed order.
   * ReservationImpl(Parcel) must read in exactly the same order, so a field added or moved here
   * has to be added or moved there at the same position.
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.mName);
    dest.writeValue(this.mEmail);
    dest.writeValue(this.mPhone);
    dest.writeValue(this.mIdCustomer);
    // writeValue picks the encoding from the runtime type, so Customer, Organization, Shift,
    // NoShowReservation and the list items must be of a type Parcel can write, such as a
    // Parcelable, or the call throws.
    dest.writeValue(this.mCustomer);
    dest.writeValue(this.mIdOrganization);
    dest.writeValue(this.mOrganization);
    dest.writeValue(this.mGuests);
    // Lists are written as a count followed by each item, with -1 standing for a null list. For
    // two tables the parcel gets 2 and then the two table values. An empty list writes 0, so null
    // and empty stay distinct after the round trip.
    if(mReservationTables != null) {
      dest.writeInt(mReservationTables.size());
      for(ReservationTable item: mReservationTables) {
        dest.writeValue(item);
      }
    }
    else{
      dest.writeInt(-1);
    }
    // Answers use the same count-then-items scheme and come right after the tables; the reader
    // depends on this position.
    if(mReservationAnswers != null) {
      dest.writeInt(mReservationAnswers.size());
      for(ReservationAnswer item: mReservationAnswers) {
        dest.writeValue(item);
      }
    }
    else{
      dest.writeInt(-1);
    }
    dest.writeValue(this.mIdShift);
    dest.writeValue(this.mShift);
    dest.writeValue(this.mStatus);
    dest.writeValue(this.mReferenceDate);
    dest.writeValue(this.mStartDatetime);
    dest.writeValue(this.mStartDate);
    dest.writeValue(this.mEndDatetime);
    dest.writeValue(this.mEndDate);
    dest.writeValue(this.mSource);
    dest.writeValue(this.mNote);
    dest.writeValue(this.mIdRequestedRoom);
    dest.writeValue(this.mVisible);
    dest.writeValue(this.mTablesCompositionConfirmed);
    dest.writeValue(this.mWalkIn);
    dest.writeValue(this.mIdNoShow);
    dest.writeValue(this.mNoShow);
  }

  /**
   * Rebuilds a reservation from a parcel written by writeToParcel. super(in) has to come first
   * because the superclass state sits at the front of the parcel.
   */
  public ReservationImpl(Parcel in) {
    super(in);
    int mReservationTablesSize;
    int mReservationAnswersSize;
    // Each readValue gets the class loader of the declared type so that nested values can be
    // built. The cast assumes the value at this position was written by the matching field; a
    // reordering on either side throws ClassCastException or silently swaps same-typed fields.
    this.mName = (String) in.readValue(String.class.getClassLoader());
    this.mEmail = (String) in.readValue(String.class.getClassLoader());
    this.mPhone = (String) in.readValue(String.class.getClassLoader());
    this.mIdCustomer = (String) in.readValue(String.class.getClassLoader());
    this.mCustomer = (Customer) in.readValue(Customer.class.getClassLoader());
    this.mIdOrganization = (String) in.readValue(String.class.getClassLoader());
    this.mOrganization = (Organization) in.readValue(Organization.class.getClassLoader());
    this.mGuests = (Integer) in.readValue(Integer.class.getClassLoader());
    // A count of -1 leaves the list null. Any count from 0 up creates a LinkedList and reads that
    // many items, so a list parceled as an ArrayList comes back as a LinkedList with the same
    // elements in the same order.
    mReservationTablesSize = in.readInt();
    if(mReservationTablesSize >= 0) {
      mReservationTables = new LinkedList<>();
      for (int i = 0; i < mReservationTablesSize; i++) {
        mReservationTables.add((ReservationTable) in.readValue(ReservationTable.class.getClassLoader()));
      }
    }
    // Read after the tables because writeToParcel wrote the answers after them; the null and empty
    // rules are the same.
    mReservationAnswersSize = in.readInt();
    if(mReservationAnswersSize >= 0) {
      mReservationAnswers = new LinkedList<>();
      for (int i = 0; i < mReservationAnswersSize; i++) {
        mReservationAnswers.add((ReservationAnswer) in.readValue(ReservationAnswer.class.getClassLoader()));
      }
    }
    this.mIdShift = (String) in.readValue(String.class.getClassLoader());
    this.mShift = (Shift) in.readValue(Shift.class.getClassLoader());
    this.mStatus = (ReservationStatus) in.readValue(ReservationStatus.class.getClassLoader());
    this.mReferenceDate = (Date) in.readValue(Date.class.getClassLoader());
    this.mStartDatetime = (Date) in.readValue(Date.class.getClassLoader());
    this.mStartDate = (Date) in.readValue(Date.class.getClassLoader());
    this.mEndDatetime = (Date) in.readValue(Date.class.getClassLoader());
    this.mEndDate = (Date) in.readValue(Date.class.getClassLoader());
    this.mSource = (ReservationSource) in.readValue(ReservationSource.class.getClassLoader());
    this.mNote = (String) in.readValue(String.class.getClassLoader());
    this.mIdRequestedRoom = (String) in.readValue(String.class.getClassLoader());
    this.mVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.mTablesCompositionConfirmed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.mWalkIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.mIdNoShow = (String) in.readValue(String.class.getClassLoader());
    this.mNoShow = (NoShowReservation) in.readValue(NoShowReservation.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR field to rebuild parceled values. It is typed to
   * the Reservation interface, so readers holding only the interface can use it.
   */
  public static final Parcelable.Creator<Reservation> CREATOR = new Parcelable.Creator<Reservation>() {
    @Override
    public Reservation createFromParcel(Parcel source) {
      return new ReservationImpl(source);
    }

    @Override
    public Reservation[] newArray(int size) {
      // Returns an array of nulls of the requested size for Parcel to fill.
      return new Reservation[size];
    }
  };

  /**
   * Getters return the stored references directly, so changing a returned list or nested object
   * changes this reservation too.
   */
  @Override
  @JSONElement(name = "customer", type = CustomerImpl.class)
  public Customer getCustomer() {
    return mCustomer;
  }

  @Override
  @JSONElement(name = "email", type = String.class)
  public String getEmail() {
    return mEmail;
  }

  /**
   * endDate and startDate use DateType.TIMESTAMP, while endDatetime, startDatetime and
   * referenceDate use DateType.DATETIME. Both pairs are Date fields but are encoded differently in
   * JSON.
   */
  @Override
  @JSONElement(name = "endDate", type = Date.class, dateType = DateType.TIMESTAMP)
  public Date getEndDate() {
    return mEndDate;
  }

  @Override
  @JSONElement(name = "endDatetime", type = Date.class, dateType = DateType.DATETIME)
  public Date getEndDatetime() {
    return mEndDatetime;
  }

  /**
   * guests is an Integer and may be null; no range is enforced, so zero or negative counts pass
   * through unchanged.
   */
  @Override
  @JSONElement(name = "guests", type = Integer.class)
  public Integer getGuests() {
    return mGuests;
  }

  /**
   * idCustomer, idOrganization, idShift and idNoShow are stored apart from the matching objects;
   * setting one never updates the other, and nothing here keeps them in agreement.
   */
  @Override
  @JSONElement(name = "idCustomer", type = String.class)
  public String getIdCustomer() {
    return mIdCustomer;
  }

  @Override
  @JSONElement(name = "idNoShow", type = String.class)
  public String getIdNoShow() {
    return mIdNoShow;
  }

  @Override
  @JSONElement(name = "idOrganization", type = String.class)
  public String getIdOrganization() {
    return mIdOrganization;
  }

  @Override
  @JSONElement(name = "idRequestedRoom", type = String.class)
  public String getIdRequestedRoom() {
    return mIdRequestedRoom;
  }

  @Override
  @JSONElement(name = "idShift", type = String.class)
  public String getIdShift() {
    return mIdShift;
  }

  @Override
  @JSONElement(name = "name", type = String.class)
  public String getName() {
    return mName;
  }

  /**
   * NoShowReservationImpl is named as the concrete class for the interface-typed noShow value.
   */
  @Override
  @JSONElement(name = "noShow", type = NoShowReservationImpl.class)
  public NoShowReservation getNoShow() {
    return mNoShow;
  }

  @Override
  @JSONElement(name = "note", type = String.class)
  public String getNote() {
    return mNote;
  }

  @Override
  @JSONElement(name = "organization", type = OrganizationImpl.class)
  public Organization getOrganization() {
    return mOrganization;
  }

  @Override
  @JSONElement(name = "phone", type = String.class)
  public String getPhone() {
    return mPhone;
  }

  @Override
  @JSONElement(name = "referenceDate", type = Date.class, dateType = DateType.DATETIME)
  public Date getReferenceDate() {
    return mReferenceDate;
  }

  /**
   * Annotated with the JSON name reservationAnswers, bind set to answers, ArrayList as the
   * container type and ReservationAnswerImpl as the element class.
   */
  @Override
  @JSONElement(name = "reservationAnswers", type = ArrayList.class, bind = "answers", generic = ReservationAnswerImpl.class)
  public List<ReservationAnswer> getReservationAnswers() {
    return mReservationAnswers;
  }

  /**
   * Annotated with the JSON name reservationTables, bind set to tablesComposition, ArrayList as
   * the container type and ReservationTableImpl as the element class.
   */
  @Override
  @JSONElement(name = "reservationTables", type = ArrayList.class, bind = "tablesComposition", generic = ReservationTableImpl.class)
  public List<ReservationTable> getReservationTables() {
    return mReservationTables;
  }

  @Override
  @JSONElement(name = "shift", type = ShiftImpl.class)
  public Shift getShift() {
    return mShift;
  }

  @Override
  @JSONElement(name = "source", type = ReservationSource.class)
  public ReservationSource getSource() {
    return mSource;
  }

  @Override
  @JSONElement(name = "startDate", type = Date.class, dateType = DateType.TIMESTAMP)
  public Date getStartDate() {
    return mStartDate;
  }

  @Override
  @JSONElement(name = "startDatetime", type = Date.class, dateType = DateType.DATETIME)
  public Date getStartDatetime() {
    return mStartDatetime;
  }

  /**
   * status and source name their own enum types in the annotation, and both are parceled through
   * writeValue like the other fields.
   */
  @Override
  @JSONElement(name = "status", type = ReservationStatus.class)
  public ReservationStatus getStatus() {
    return mStatus;
  }

  /**
   * The Boolean wrappers here and in getVisible and getWalkIn have three states: true, false, and
   * null when the value was never set.
   */
  @Override
  @JSONElement(name = "tablesCompositionConfirmed", type = Boolean.class)
  public Boolean getTablesCompositionConfirmed() {
    return mTablesCompositionConfirmed;
  }

  @Override
  @JSONElement(name = "visible", type = Boolean.class)
  public Boolean getVisible() {
    return mVisible;
  }

  @Override
  @JSONElement(name = "walkIn", type = Boolean.class)
  public Boolean getWalkIn() {
    return mWalkIn;
  }

  /**
   * Each setter carries the same annotation as its getter, so a property's JSON name or types must
   * be changed in both places together. The setter stores the value without checks and returns
   * this for chaining.
   */
  @Override
  @JSONElement(name = "customer", type = CustomerImpl.class)
  public Reservation setCustomer(Customer customer) {
    this.mCustomer = customer;
    return this;
  }

  @Override
  @JSONElement(name = "email", type = String.class)
  public Reservation setEmail(String email) {
    this.mEmail = email;
    return this;
  }

  @Override
  @JSONElement(name = "endDate", type = Date.class, dateType = DateType.TIMESTAMP)
  public Reservation setEndDate(Date endDate) {
    this.mEndDate = endDate;
    return this;
  }

  @Override
  @JSONElement(name = "endDatetime", type = Date.class, dateType = DateType.DATETIME)
  public Reservation setEndDatetime(Date endDatetime) {
    this.mEndDatetime = endDatetime;
    return this;
  }

  @Override
  @JSONElement(name = "guests", type = Integer.class)
  public Reservation setGuests(Integer guests) {
    this.mGuests = guests;
    return this;
  }

  @Override
  @JSONElement(name = "idCustomer", type = String.class)
  public Reservation setIdCustomer(String idCustomer) {
    this.mIdCustomer = idCustomer;
    return this;
  }

  @Override
  @JSONElement(name = "idNoShow", type = String.class)
  public Reservation setIdNoShow(String idNoShow) {
    this.mIdNoShow = idNoShow;
    return this;
  }

  @Override
  @JSONElement(name = "idOrganization", type = String.class)
  public Reservation setIdOrganization(String idOrganization) {
    this.mIdOrganization = idOrganization;
    return this;
  }

  @Override
  @JSONElement(name = "idRequestedRoom", type = String.class)
  public Reservation setIdRequestedRoom(String idRequestedRoom) {
    this.mIdRequestedRoom = idRequestedRoom;
    return this;
  }

  @Override
  @JSONElement(name = "idShift", type = String.class)
  public Reservation setIdShift(String idShift) {
    this.mIdShift = idShift;
    return this;
  }

  @Override
  @JSONElement(name = "name", type = String.class)
  public Reservation setName(String name) {
    this.mName = name;
    return this;
  }

  @Override
  @JSONElement(name = "noShow", type = NoShowReservationImpl.class)
  public Reservation setNoShow(NoShowReservation noShow) {
    this.mNoShow = noShow;
    return this;
  }

  @Override
  @JSONElement(name = "note", type = String.class)
  public Reservation setNote(String note) {
    this.mNote = note;
    return this;
  }

  @Override
  @JSONElement(name = "organization", type = OrganizationImpl.class)
  public Reservation setOrganization(Organization organization) {
    this.mOrganization = organization;
    return this;
  }

  @Override
  @JSONElement(name = "phone", type = String.class)
  public Reservation setPhone(String phone) {
    this.mPhone = phone;
    return this;
  }

  @Override
  @JSONElement(name = "referenceDate", type = Date.class, dateType = DateType.DATETIME)
  public Reservation setReferenceDate(Date referenceDate) {
    this.mReferenceDate = referenceDate;
    return this;
  }

  /**
   * The list is kept as given, not copied. Set to null it parcels as -1 and reads back null.
   */
  @Override
  @JSONElement(name = "reservationAnswers", type = ArrayList.class, bind = "answers", generic = ReservationAnswerImpl.class)
  public Reservation setReservationAnswers(List<ReservationAnswer> reservationAnswers) {
    this.mReservationAnswers = reservationAnswers;
    return this;
  }

  /**
   * Same by-reference rule as the answers. A list set here and then mutated by the caller changes
   * what writeToParcel emits.
   */
  @Override
  @JSONElement(name = "reservationTables", type = ArrayList.class, bind = "tablesComposition", generic = ReservationTableImpl.class)
  public Reservation setReservationTables(List<ReservationTable> reservationTables) {
    this.mReservationTables = reservationTables;
    return this;
  }

  @Override
  @JSONElement(name = "shift", type = ShiftImpl.class)
  public Reservation setShift(Shift shift) {
    this.mShift = shift;
    return this;
  }

  @Override
  @JSONElement(name = "source", type = ReservationSource.class)
  public Reservation setSource(ReservationSource source) {
    this.mSource = source;
    return this;
  }

  /**
   * Pairs with setEndDate. Both carry the TIMESTAMP encoding, unlike the Datetime setters.
   */
  @Override
  @JSONElement(name = "startDate", type = Date.class, dateType = DateType.TIMESTAMP)
  public Reservation setStartDate(Date startDate) {
    this.mStartDate = startDate;
    return this;
  }

  @Override
  @JSONElement(name = "startDatetime", type = Date.class, dateType = DateType.DATETIME)
  public Reservation setStartDatetime(Date startDatetime) {
    this.mStartDatetime = startDatetime;
    return this;
  }

  @Override
  @JSONElement(name = "status", type = ReservationStatus.class)
  public Reservation setStatus(ReservationStatus status) {
    this.mStatus = status;
    return this;
  }

  @Override
  @JSONElement(name = "tablesCompositionConfirmed", type = Boolean.class)
  public Reservation setTablesCompositionConfirmed(Boolean tablesCompositionConfirmed) {
    this.mTablesCompositionConfirmed = tablesCompositionConfirmed;
    return this;
  }

  @Override
  @JSONElement(name = "visible", type = Boolean.class)
  public Reservation setVisible(Boolean visible) {
    this.mVisible = visible;
    return this;
  }

  @Override
  @JSONElement(name = "walkIn", type = Boolean.class)
  public Reservation setWalkIn(Boolean walkIn) {
    this.mWalkIn = walkIn;
    return this;
  }

}
