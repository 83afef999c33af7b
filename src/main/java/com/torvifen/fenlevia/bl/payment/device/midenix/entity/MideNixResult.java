package com.torvifen.fenlevia.bl.payment.device.midenix.entity;
// P3 SKELETON
public interface MideNixResult extends android.os.Parcelable {
}
