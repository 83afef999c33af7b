/*
 * Declares how a reservation occupies a table: the reservation, room and table ids, the Table and
 * Room objects themselves, a seat count and a fully-reserved flag. It extends only Parcelable, not
 * SynchronizedEntity, so it carries no clock data of its own. Reservation holds these records in a
 * list.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;

/**
 * Reservation table as the rest of the program sees it; ReservationTableImpl holds the data.
 */
public interface ReservationTable extends Parcelable {
	Boolean getFullyReserved();
	String getId();
	String getIdReservation();
	String getIdRoom();
	String getIdTable();
	Table getRistoTable();
	Room getRoom();
	Integer getSeats();
	ReservationTable setFullyReserved(Boolean fullyReserved);
	ReservationTable setId(String id);
	ReservationTable setIdReservation(String idReservation);
	ReservationTable setIdRoom(String idRoom);
	ReservationTable setIdTable(String idTable);
	ReservationTable setRistoTable(Table ristoTable);
	ReservationTable setRoom(Room room);
	ReservationTable setSeats(Integer seats);
}
