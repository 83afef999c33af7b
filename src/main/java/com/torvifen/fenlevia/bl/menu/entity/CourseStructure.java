package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of CourseStructureImpl, as its callers use it.
 */
public interface CourseStructure extends Parcelable {
}
