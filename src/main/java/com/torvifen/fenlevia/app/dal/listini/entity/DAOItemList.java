package com.torvifen.fenlevia.app.dal.listini.entity;
// P3 SKELETON
public interface DAOItemList extends android.os.Parcelable {
}
