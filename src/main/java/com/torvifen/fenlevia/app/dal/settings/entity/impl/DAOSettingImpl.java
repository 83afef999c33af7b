package com.torvifen.fenlevia.app.dal.settings.entity.impl;
// P3 SKELETON
public class DAOSettingImpl implements com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
