package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AlroVioFilter extends android.os.Parcelable {
}
