/*
 * Carries nullable id arrays, a clock value with a from/to pair, a zero clock and a live flag, and
 * moves them across an Android Parcel. Setters store the given reference and return this same
 * instance, so values can be set in a chain. writeToParcel and CREATOR must agree on layout. The
 * layout is five arrays (id, idSalesPoint, idCircuit, idWallet, idAuthenticator), each written as
 * a length prefix followed by its elements, then five single values. A null array travels as
 * length -1 and comes back null, while an empty array comes back as a zero-length array.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBindingFilter;

public class SalesPointCircuitBindingFilterImpl implements SalesPointCircuitBindingFilter {
    /**
     * Builds an empty instance and assigns the public fields directly, reading them in exactly the
     * order writeToParcel writes them. A change to either method must be mirrored in the other, or
     * every later value is read from the wrong position.
     */
    public static final Parcelable.Creator<SalesPointCircuitBindingFilter> CREATOR = new Parcelable.Creator<SalesPointCircuitBindingFilter>() {
        @Override
        public SalesPointCircuitBindingFilter createFromParcel(final Parcel in) {
            final SalesPointCircuitBindingFilterImpl instance = new SalesPointCircuitBindingFilterImpl();
            // A negative size marks an array that was null when written, and the field is then
            // left null. Example: {"a", "b"} is written as 2, "a", "b" and read back as a
            // two-element array, while null is written as -1 and skipped.
            int size = in.readInt();
            if (size >= 0) {
                instance.id = new String[size];
                for (int i = 0; i < size; i++) {
                    // Each element is read with readValue, which pairs with writeValue's
                    // per-element type tag, so a null element inside the array survives the round
                    // trip.
                    instance.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // The same size variable is reused for each array, and each count is read immediately
            // before that array's elements.
            size = in.readInt();
            if (size >= 0) {
                instance.idSalesPoint = new Long[size];
                for (int i = 0; i < size; i++) {
                    instance.idSalesPoint[i] = (Long) in.readValue(Long.class.getClassLoader());
                }
            }
            size = in.readInt();
            if (size >= 0) {
                instance.idCircuit = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.idCircuit[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            size = in.readInt();
            if (size >= 0) {
                instance.idWallet = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.idWallet[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            size = in.readInt();
            if (size >= 0) {
                instance.idAuthenticator = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.idAuthenticator[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // The single values are also read with readValue, so any of them may come back null.
            instance.clock = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        // Parcel uses this to allocate typed arrays of this interface.
        public SalesPointCircuitBindingFilter[] newArray(final int size) {
            return new SalesPointCircuitBindingFilter[size];
        }
    };
    /**
     * The fields are public and all default to null; CREATOR writes them directly, bypassing the
     * setters.
     */
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public String[] id;
    public String[] idAuthenticator;
    public String[] idCircuit;
    /**
     * Declared C-style, but of the same type as Long[].
     */
    public Long idSalesPoint[];
    public String[] idWallet;
    public Boolean live;
    public Long zeroClock;

    /**
     * Leaves every field null; the parcel writer encodes each null array as -1.
     */
    public SalesPointCircuitBindingFilterImpl() {
    }

    // Equivalent to the no-argument constructor; the argument is ignored.
    public SalesPointCircuitBindingFilterImpl(final int unused) {
    }

    @Override
    public Long getClock() {
        return this.clock;
    }

    @Override
    public Long getClockFrom() {
        return this.clockFrom;
    }

    @Override
    public Long getClockTo() {
        return this.clockTo;
    }

    @Override
    public String[] getId() {
        // Returns the stored array itself, so changes a caller makes to it show in this object and
        // in what it later writes to a parcel.
        return this.id;
    }

    @Override
    public String[] getIdAuthenticator() {
        return this.idAuthenticator;
    }

    @Override
    public String[] getIdCircuit() {
        return this.idCircuit;
    }

    @Override
    public Long[] getIdSalesPoint() {
        return this.idSalesPoint;
    }

    @Override
    public String[] getIdWallet() {
        return this.idWallet;
    }

    @Override
    public Boolean getLive() {
        return this.live;
    }

    @Override
    public Long getZeroClock() {
        return this.zeroClock;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setClock(final Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setClockFrom(final Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setClockTo(final Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setId(final String[] id) {
        // Stores the caller's array reference without copying it.
        this.id = id;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setIdAuthenticator(final String[] idAuthenticator) {
        this.idAuthenticator = idAuthenticator;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setIdCircuit(final String[] idCircuit) {
        this.idCircuit = idCircuit;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setIdSalesPoint(final Long[] idSalesPoint) {
        this.idSalesPoint = idSalesPoint;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setIdWallet(final String[] idWallet) {
        this.idWallet = idWallet;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setLive(final Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public SalesPointCircuitBindingFilterImpl setZeroClock(final Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order here defines the layout that createFromParcel expects.
        if (this.id != null) {
            dest.writeInt(this.id.length);
            for (final String element : this.id) {
                dest.writeValue(element);
            }
        } else {
            // -1 tells the reader to leave this array null rather than create an empty one.
            dest.writeInt(-1);
        }
        if (this.idSalesPoint != null) {
            dest.writeInt(this.idSalesPoint.length);
            for (final Long element : this.idSalesPoint) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.idCircuit != null) {
            dest.writeInt(this.idCircuit.length);
            for (final String element : this.idCircuit) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.idWallet != null) {
            dest.writeInt(this.idWallet.length);
            for (final String element : this.idWallet) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.idAuthenticator != null) {
            dest.writeInt(this.idAuthenticator.length);
            for (final String element : this.idAuthenticator) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }
        // writeValue accepts null, so unset values are written as a null marker, not skipped.
        dest.writeValue(this.clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(live);
    }
}
