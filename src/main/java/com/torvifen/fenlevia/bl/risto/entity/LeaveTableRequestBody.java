package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of LeaveTableRequestBodyImpl, as its callers use it.
 */
public interface LeaveTableRequestBody extends Parcelable {
}
