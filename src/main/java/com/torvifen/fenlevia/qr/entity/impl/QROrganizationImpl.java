/*
 * Represents an organization that extends CNQrImpl with a detail block and an SDI block, both
 * stored behind interfaces. It is Parcelable and annotated for the JSON serialization framework.
 * In the parcel, the superclass data comes first and is followed by detail and then sdi, so
 * reading and writing have to follow that same order.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.QROrganization;
import com.torvifen.fenlevia.qr.entity.QROrganizationDetail;
import com.torvifen.fenlevia.qr.entity.QROrganizationSdi;

import org.daltelin.framework.serialization.JSONElement;

public class QROrganizationImpl extends CNQrImpl implements QROrganization {

    public static final Parcelable.Creator<QROrganization> CREATOR = new Parcelable.Creator<QROrganization>() {
        @Override
        public QROrganization createFromParcel(Parcel source) {
            // writeToParcel calls super.writeToParcel first, so the superclass constructor gets
            // the parcel before detail and sdi are read, keeping the reads in step with the
            // writes.
            final QROrganizationImpl instance = new QROrganizationImpl(source);
            instance.detail = (QROrganizationDetail) source.readValue(QROrganizationDetail.class.getClassLoader());
            instance.sdi = (QROrganizationSdi) source.readValue(QROrganizationSdi.class.getClassLoader());
            return instance;
        }

        @Override
        public QROrganization[] newArray(int size) {
            return new QROrganization[size];
        }
    };

    public QROrganizationDetail detail;

    public QROrganizationSdi sdi;

    /**
     * Leaves detail and sdi null until the setters or the serialization framework fill them.
     */
    public QROrganizationImpl() {
    }

    public QROrganizationImpl(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Must stay before the two writes below, because CREATOR reads the superclass part first.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.detail);
        dest.writeValue(this.sdi);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Maps the "anag" key to detail and names QROrganizationDetailImpl as the concrete type behind
     * the interface field.
     */
    @JSONElement(bind = "anag", name = "detail", type = QROrganizationDetailImpl.class)
    @Override
    public QROrganizationDetail getDetail() {
        return this.detail;
    }

    /**
     * Maps the "SDI" key to sdi, with QROrganizationSdiImpl as the concrete type.
     */
    @JSONElement(bind = "SDI", name = "sdi", type = QROrganizationSdiImpl.class)
    @Override
    public QROrganizationSdi getSdi() {
        return this.sdi;
    }

    @JSONElement(bind = "anag", name = "detail", type = QROrganizationDetailImpl.class)
    @Override
    public QROrganization setDetail(QROrganizationDetail value) {
        this.detail = value;
        return this;
    }

    @JSONElement(bind = "SDI", name = "sdi", type = QROrganizationSdiImpl.class)
    @Override
    public QROrganization setSdi(QROrganizationSdi value) {
        this.sdi = value;
        return this;
    }

}
