package com.torvifen.fenlevia.bl.reservation.entity.impl;
// P3 SKELETON
public class ReservationAnswerFilterImpl implements com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
