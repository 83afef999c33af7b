package com.torvifen.fenlevia.app.dal.listini.entity;
// P3 SKELETON
public interface DAOItemListBinding extends android.os.Parcelable {
}
