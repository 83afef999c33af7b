/*
 * Base settings that every document kind shares, a printer id and a courtesy sentence, passed as a
 * Parcelable; subtypes add their own fields.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import android.os.Parcelable;

/**
 * Document settings as the rest of the program sees it; DocumentSettingsImpl holds the data.
 */
public interface DocumentSettings extends Parcelable {
	String getIdPrinter();
	DocumentSettings setIdPrinter(String idPrinter);
	String getCourtesySentence();
	DocumentSettings setCourtesySentence(String courtesySentence);
}
