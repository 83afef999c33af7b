package com.torvifen.fenlevia.bl.payment.device.midenix.entity;
// P3 SKELETON
public interface MideNixConfig extends android.os.Parcelable {
}
