package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of FenteMexItemCourseSkuFilterImpl, as its callers use it.
 */
public interface FenteMexItemCourseSkuFilter extends Parcelable {
}
