package com.torvifen.fenlevia.bl.talrotix.entity;
// P3 SKELETON
public interface TalrotixIdentifier extends android.os.Parcelable {
}
