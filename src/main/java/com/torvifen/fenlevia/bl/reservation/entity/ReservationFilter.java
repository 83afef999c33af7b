package com.torvifen.fenlevia.bl.reservation.entity;
// P3 SKELETON
public interface ReservationFilter extends android.os.Parcelable {
}
