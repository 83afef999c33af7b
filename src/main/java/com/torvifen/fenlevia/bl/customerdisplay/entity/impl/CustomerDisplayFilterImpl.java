package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;
// P3 SKELETON
public class CustomerDisplayFilterImpl implements com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
