package com.torvifen.fenlevia.bl.payment.device.quanenex.entity;
// P3 SKELETON
public interface QuanenexConfig extends android.os.Parcelable {
}
