package com.torvifen.fenlevia.bl.payment.device.ingenico.entity;
// P3 SKELETON
public interface IngenicoEmvItConfig extends android.os.Parcelable {
}
