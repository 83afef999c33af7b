package com.torvifen.fenlevia.app.dal.listini.entity.impl;
// P3 SKELETON
public class DAOItemListBindingImpl implements com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
