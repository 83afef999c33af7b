package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Risto setting as the rest of the program sees it; RistoSettingImpl holds the data.
 */
public interface RistoSetting extends Parcelable {
}
