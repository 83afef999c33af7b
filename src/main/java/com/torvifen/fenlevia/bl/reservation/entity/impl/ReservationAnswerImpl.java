package com.torvifen.fenlevia.bl.reservation.entity.impl;
// P3 SKELETON
public class ReservationAnswerImpl implements com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
