/*
 * Parcelable configuration giving an account id, a token and the Department used as default.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;

/**
 * Drame lor fidelity config as the rest of the program sees it; DrameLorFidelityConfigImpl holds the data.
 */
public interface DrameLorFidelityConfig extends Parcelable {
	String getIdAccount();
	String getToken();
	Department getDefaultDepartment();
}
