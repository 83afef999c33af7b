package com.torvifen.fenlevia.app.dal.listini.entity.impl;
// P3 SKELETON
public class DAOItemListSalesPointImpl implements com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
