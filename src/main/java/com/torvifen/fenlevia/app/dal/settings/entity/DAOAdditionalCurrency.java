package com.torvifen.fenlevia.app.dal.settings.entity;
// P3 SKELETON
public interface DAOAdditionalCurrency extends android.os.Parcelable {
}
