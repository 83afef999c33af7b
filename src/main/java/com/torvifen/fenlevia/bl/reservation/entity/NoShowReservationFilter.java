package com.torvifen.fenlevia.bl.reservation.entity;
// P3 SKELETON
public interface NoShowReservationFilter extends android.os.Parcelable {
}
