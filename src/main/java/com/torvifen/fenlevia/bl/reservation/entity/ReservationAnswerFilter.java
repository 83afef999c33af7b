package com.torvifen.fenlevia.bl.reservation.entity;
// P3 SKELETON
public interface ReservationAnswerFilter extends android.os.Parcelable {
}
