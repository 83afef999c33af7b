package com.torvifen.fenlevia.bl.reservation.entity;
// P3 SKELETON
public interface NoShowReservation extends android.os.Parcelable {
}
