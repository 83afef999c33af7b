package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Wallet settings as the rest of the program sees it; WalletSettingsImpl holds the data.
 */
public interface WalletSettings extends Parcelable {
	/**
	 * Wallet settings expose only a department id, read-only.
	 */
	String getIdDepartment();
}
