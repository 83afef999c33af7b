package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AlroVioModelDescription extends android.os.Parcelable {
}
