package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AlroVioResult extends android.os.Parcelable {
}
