package com.torvifen.fenlevia.bl.position.entity;

import android.os.Parcelable;

/**
 * Contract of CategoryLineNumberImpl, as its callers use it.
 */
public interface CategoryLineNumber extends Parcelable {
}
