package com.torvifen.fenlevia.app.dal.listini.entity;
// P3 SKELETON
public interface DAOItemListSalesPoint extends android.os.Parcelable {
}
