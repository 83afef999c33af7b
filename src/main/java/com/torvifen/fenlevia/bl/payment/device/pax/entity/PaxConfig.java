package com.torvifen.fenlevia.bl.payment.device.pax.entity;
// P3 SKELETON
public interface PaxConfig extends android.os.Parcelable {
}
