package com.torvifen.fenlevia.bl.payment.device.cashmatic.entity;
// P3 SKELETON
public interface CashmaticConfig extends android.os.Parcelable {
}
