/*
 * Read-only view of a stored reservation: who booked it (name, email, phone, customer and
 * organization ids), the guest count, shift, status and source, and its time span. Start and end
 * appear both as date-times and as dates, next to a separate reference date. Boxed types let any
 * value be null.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationSource;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationStatus;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.util.Date;

/**
 * Row of the reservation table.
 */
public interface DAOReservation extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getName();
    String getEmail();
    String getPhone();
    String getIdCustomer();
    String getIdOrganization();
    Integer getGuests();
    String getIdShift();
    DAOReservationStatus getStatus();
    Date getReferenceDate();
    Date getStartDatetime();
    Date getStartDate();
    Date getEndDatetime();
    Date getEndDate();
    DAOReservationSource getSource();
    String getNote();
    String getIdRequestedRoom();
    Boolean getTablesCompositionConfirmed();
    Boolean getWalkIn();
    String getIdNoShow();
}
