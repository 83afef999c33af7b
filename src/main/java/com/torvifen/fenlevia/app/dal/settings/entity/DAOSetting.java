package com.torvifen.fenlevia.app.dal.settings.entity;
// P3 SKELETON
public interface DAOSetting extends android.os.Parcelable {
}
