package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of InfoObjectImpl, as its callers use it.
 */
public interface InfoObject extends Parcelable {
}
