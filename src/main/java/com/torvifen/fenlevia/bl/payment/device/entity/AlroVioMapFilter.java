package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AlroVioMapFilter extends android.os.Parcelable {
}
