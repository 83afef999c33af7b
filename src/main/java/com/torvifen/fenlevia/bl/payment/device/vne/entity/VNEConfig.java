package com.torvifen.fenlevia.bl.payment.device.vne.entity;
// P3 SKELETON
public interface VNEConfig extends android.os.Parcelable {
}
