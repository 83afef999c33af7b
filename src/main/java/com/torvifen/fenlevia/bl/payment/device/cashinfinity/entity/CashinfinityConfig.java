package com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity;
// P3 SKELETON
public interface CashinfinityConfig extends android.os.Parcelable {
}
