package com.torvifen.fenlevia.bl.bill.entity;
// P3 SKELETON
public interface BillCampaign extends android.os.Parcelable {
}
