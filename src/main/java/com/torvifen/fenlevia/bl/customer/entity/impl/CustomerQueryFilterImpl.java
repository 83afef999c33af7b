package com.torvifen.fenlevia.bl.customer.entity.impl;
// P3 SKELETON
public class CustomerQueryFilterImpl implements com.torvifen.fenlevia.bl.customer.entity.CustomerQueryFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
