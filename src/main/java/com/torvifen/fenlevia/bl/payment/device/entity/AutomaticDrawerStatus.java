package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AutomaticDrawerStatus extends android.os.Parcelable {
}
