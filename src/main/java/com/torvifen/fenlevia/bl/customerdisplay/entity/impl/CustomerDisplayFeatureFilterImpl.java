package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;
// P3 SKELETON
public class CustomerDisplayFeatureFilterImpl implements com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeatureFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
