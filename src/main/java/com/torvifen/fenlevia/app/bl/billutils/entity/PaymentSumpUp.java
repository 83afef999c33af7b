package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface PaymentSumpUp extends android.os.Parcelable {
}
