/*
 * Holds bill query criteria (lists of ids and types, date, datetime and clock bounds, and three
 * Boolean flags) and lets it travel between Android components as a Parcelable. The same state is
 * exposed through getters and chaining setters that carry @JSONElement keys and types.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. Each array goes as
 * a length, or -1 for null, followed by its elements, and every other field goes as one tagged
 * value. CREATOR rebuilds an instance by calling the Parcel constructor.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.BillFilter;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class BillFilterImpl implements BillFilter {

    /**
     * Handed to Parcel readers as the factory for this type. It delegates to the Parcel
     * constructor, so any change to the field layout is made there and in writeToParcel together.
     */
    public static final Parcelable.Creator<BillFilter> CREATOR = new Parcelable.Creator<BillFilter>() {
        @Override
        public BillFilter createFromParcel(Parcel in) {
            return new BillFilterImpl(in);
        }

        @Override
        public BillFilter[] newArray(int size) {
            // Returns an array typed to the interface, so it can hold any BillFilter
            // implementation, not just this class.
            return new BillFilter[size];
        }
    };
    /**
     * All fields are public, nullable and start as null. Arrays and Dates are stored by reference,
     * so the getters hand back the same objects the caller set or the Parcel produced.
     */
    public String[] id;
    public String[] idUser;
    public Date dateFrom;
    public Date dateTo;
    public String[] idOrganization;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Date datetimeFrom;
    public Date datetimeTo;
    public Date lastUpdateFrom;
    public Date lastUpdateTo;
    public Boolean document;
    public String[] idOrderSummary;
    public Boolean fiscal;
    public String[] billType;
    public Boolean live;
    public Long idDevice;
    public String[] idWorkShift;
    public String[] idDocumentOrder;

    /**
     * Leaves every criterion null. The setters below fill it in.
     */
    public BillFilterImpl() {
        super();
    }

    @Override
    public int describeContents() {
        // Zero means the written data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays are framed by a count so that the reader knows how many values follow. For
        // example, id = {"a","b"} writes 2, "a", "b"; null writes -1 and nothing else; an empty
        // array writes 0. That keeps null and empty distinct on the other side.
        if (id != null) {
            dest.writeInt(id.length);
            for (String obj: id) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idUser != null) {
            dest.writeInt(idUser.length);
            for (String obj: idUser) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // writeValue tags each value with its type and also accepts null, so unset scalar fields
        // need no separate presence marker.
        dest.writeValue(dateFrom);
        dest.writeValue(dateTo);
        if (idOrganization != null) {
            dest.writeInt(idOrganization.length);
            for (String obj: idOrganization) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // The four Long clock fields are written back to back, and the reader must pull them in
        // this same sequence: clock, clockFrom, clockTo, zeroClock.
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(datetimeFrom);
        dest.writeValue(datetimeTo);
        dest.writeValue(lastUpdateFrom);
        dest.writeValue(lastUpdateTo);
        // document, fiscal and live are Booleans that are written separately at their positions in
        // the sequence, not grouped. The reader mirrors these exact positions.
        dest.writeValue(document);
        if (idOrderSummary != null) {
            dest.writeInt(idOrderSummary.length);
            for (String obj: idOrderSummary) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(fiscal);
        if (billType != null) {
            dest.writeInt(billType.length);
            for (String obj: billType) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(live);
        // idDevice is a single Long, not an array, unlike the other id fields, so it takes one
        // tagged value with no count.
        dest.writeValue(idDevice);
        if (idWorkShift != null) {
            dest.writeInt(idWorkShift.length);
            for (String obj: idWorkShift) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // idDocumentOrder is the last entry. Anything appended here must also be read at the end
        // of the Parcel constructor, or the two sides fall out of step.
        if (idDocumentOrder != null) {
            dest.writeInt(idDocumentOrder.length);
            for (String obj: idDocumentOrder) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch would assign values
     * to the wrong fields or cause a bad cast, because each read consumes the next value in the
     * Parcel.
     */
    public BillFilterImpl(Parcel in) {
        int idLen = in.readInt();
        // A negative count means the array was null when it was written, so the field keeps its
        // default null. A count of 0 produces an empty array.
        if (idLen >= 0) {
            id = new String[idLen];
            for (int i = 0; i < idLen; ++i) {
                // Each element was written with writeValue, so it is read back with readValue and
                // cast to String. A null element written inside the array comes back as null.
                id[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        int idUserLen = in.readInt();
        if (idUserLen >= 0) {
            idUser = new String[idUserLen];
            for (int i = 0; i < idUserLen; ++i) {
                idUser[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // The cast assumes the writer put a Date (or null) at this position. This holds only while
        // the order matches writeToParcel.
        dateFrom = (Date) in.readValue(Date.class.getClassLoader());
        dateTo = (Date) in.readValue(Date.class.getClassLoader());
        int idOrganizationLen = in.readInt();
        if (idOrganizationLen >= 0) {
            idOrganization = new String[idOrganizationLen];
            for (int i = 0; i < idOrganizationLen; ++i) {
                idOrganization[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // Clock values come back as boxed Long, and they stay null when they were null on write.
        clock = (Long) in.readValue(Long.class.getClassLoader());
        clockFrom = (Long) in.readValue(Long.class.getClassLoader());
        clockTo = (Long) in.readValue(Long.class.getClassLoader());
        zeroClock = (Long) in.readValue(Long.class.getClassLoader());
        datetimeFrom = (Date) in.readValue(Date.class.getClassLoader());
        datetimeTo = (Date) in.readValue(Date.class.getClassLoader());
        lastUpdateFrom = (Date) in.readValue(Date.class.getClassLoader());
        lastUpdateTo = (Date) in.readValue(Date.class.getClassLoader());
        document = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int idOrderSummaryLen = in.readInt();
        if (idOrderSummaryLen >= 0) {
            idOrderSummary = new String[idOrderSummaryLen];
            for (int i = 0; i < idOrderSummaryLen; ++i) {
                idOrderSummary[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        fiscal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int billTypeLen = in.readInt();
        if (billTypeLen >= 0) {
            billType = new String[billTypeLen];
            for (int i = 0; i < billTypeLen; ++i) {
                billType[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        live = (Boolean) in.readValue(Boolean.class.getClassLoader());
        idDevice = (Long) in.readValue(Long.class.getClassLoader());
        int idWorkShiftLen = in.readInt();
        if (idWorkShiftLen >= 0) {
            idWorkShift = new String[idWorkShiftLen];
            for (int i = 0; i < idWorkShiftLen; ++i) {
                idWorkShift[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // This is the final array, matching the last block of writeToParcel.
        int idDocumentOrderLen = in.readInt();
        if (idDocumentOrderLen >= 0) {
            idDocumentOrder = new String[idDocumentOrderLen];
            for (int i = 0; i < idDocumentOrderLen; ++i) {
                idDocumentOrder[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
    }

    @Override
    @JSONElement(name = "billType", type = String[].class)
    public String[] getBillType() {
        return billType;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return clock;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
        return clockTo;
    }

    /**
     * dateFrom, dateTo, lastUpdateFrom and lastUpdateTo are marked DateType.TIMESTAMP, while
     * datetimeFrom and datetimeTo use DATETIME. The same Date type is declared with two different
     * dateType values.
     */
    @Override
    @JSONElement(name = "dateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDateFrom() {
        return dateFrom;
    }

    @Override
    @JSONElement(name = "dateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * This uses DATETIME, unlike the dateFrom/dateTo pair. Keep the getter and the setter
     * annotations identical for each field.
     */
    @Override
    @JSONElement(name = "datetimeFrom", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetimeFrom() {
        return datetimeFrom;
    }

    @Override
    @JSONElement(name = "datetimeTo", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetimeTo() {
        return datetimeTo;
    }

    @Override
    @JSONElement(name = "document", type = Boolean.class)
    public Boolean getDocument() {
        return document;
    }

    @Override
    @JSONElement(name = "fiscal", type = Boolean.class)
    public Boolean getFiscal() {
        return fiscal;
    }

    /**
     * This returns the caller-visible array itself, so editing its elements changes this filter's
     * criteria.
     */
    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return id;
    }

    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return idDevice;
    }

    @Override
    @JSONElement(name = "idDocumentOrder", type = String[].class)
    public String[] getIdDocumentOrder() {
        return idDocumentOrder;
    }

    @Override
    @JSONElement(name = "idOrderSummary", type = String[].class)
    public String[] getIdOrderSummary() {
        return idOrderSummary;
    }

    @Override
    @JSONElement(name = "idOrganization", type = String[].class)
    public String[] getIdOrganization() {
        return idOrganization;
    }

    @Override
    @JSONElement(name = "idUser", type = String[].class)
    public String[] getIdUser() {
        return idUser;
    }

    @Override
    @JSONElement(name = "idWorkShift", type = String[].class)
    public String[] getIdWorkShift() {
        return idWorkShift;
    }

    /**
     * The lastUpdate bounds use the TIMESTAMP dateType, like dateFrom and dateTo.
     */
    @Override
    @JSONElement(name = "lastUpdateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdateFrom() {
        return lastUpdateFrom;
    }

    @Override
    @JSONElement(name = "lastUpdateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdateTo() {
        return lastUpdateTo;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
        return zeroClock;
    }

    /**
     * Each setter assigns the field and returns this, so criteria can be chained, as in new
     * BillFilterImpl().setFiscal(true).setLive(false). Passing null clears that criterion.
     */
    @Override
    @JSONElement(name = "billType", type = String[].class)
    public BillFilter setBillType(String[] billType) {
        this.billType = billType;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public BillFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public BillFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public BillFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    /**
     * The Date is kept by reference. Mutating it afterwards changes the stored bound.
     */
    @Override
    @JSONElement(name = "dateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public BillFilter setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }

    @Override
    @JSONElement(name = "dateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public BillFilter setDateTo(Date dateTo) {
        this.dateTo = dateTo;
        return this;
    }

    @Override
    @JSONElement(name = "datetimeFrom", type = Date.class, dateType = DateType.DATETIME)
    public BillFilter setDatetimeFrom(Date datetimeFrom) {
        this.datetimeFrom = datetimeFrom;
        return this;
    }

    @Override
    @JSONElement(name = "datetimeTo", type = Date.class, dateType = DateType.DATETIME)
    public BillFilter setDatetimeTo(Date datetimeTo) {
        this.datetimeTo = datetimeTo;
        return this;
    }

    @Override
    @JSONElement(name = "document", type = Boolean.class)
    public BillFilter setDocument(Boolean document) {
        this.document = document;
        return this;
    }

    @Override
    @JSONElement(name = "fiscal", type = Boolean.class)
    public BillFilter setFiscal(Boolean fiscal) {
        this.fiscal = fiscal;
        return this;
    }

    /**
     * The array is stored as given, with no copy and no check on its length or its elements.
     */
    @Override
    @JSONElement(name = "id", type = String[].class)
    public BillFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "idDevice", type = Long.class)
    public BillFilter setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    @Override
    @JSONElement(name = "idDocumentOrder", type = String[].class)
    public BillFilter setIdDocumentOrder(String[] idDocumentOrder) {
        this.idDocumentOrder = idDocumentOrder;
        return this;
    }

    @Override
    @JSONElement(name = "idOrderSummary", type = String[].class)
    public BillFilter setIdOrderSummary(String[] idOrderSummary) {
        this.idOrderSummary = idOrderSummary;
        return this;
    }

    @Override
    @JSONElement(name = "idOrganization", type = String[].class)
    public BillFilter setIdOrganization(String[] idOrganization) {
        this.idOrganization = idOrganization;
        return this;
    }

    @Override
    @JSONElement(name = "idUser", type = String[].class)
    public BillFilter setIdUser(String[] idUser) {
        this.idUser = idUser;
        return this;
    }

    @Override
    @JSONElement(name = "idWorkShift", type = String[].class)
    public BillFilter setIdWorkShift(String[] idWorkShift) {
        this.idWorkShift = idWorkShift;
        return this;
    }

    @Override
    @JSONElement(name = "lastUpdateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public BillFilter setLastUpdateFrom(Date lastUpdateFrom) {
        this.lastUpdateFrom = lastUpdateFrom;
        return this;
    }

    @Override
    @JSONElement(name = "lastUpdateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public BillFilter setLastUpdateTo(Date lastUpdateTo) {
        this.lastUpdateTo = lastUpdateTo;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public BillFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    /**
     * This is the last chained setter. Like the others, it stores null as given.
     */
    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public BillFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }
}
