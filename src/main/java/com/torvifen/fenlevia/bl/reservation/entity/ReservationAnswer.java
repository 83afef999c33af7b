package com.torvifen.fenlevia.bl.reservation.entity;
// P3 SKELETON
public interface ReservationAnswer extends android.os.Parcelable {
}
