/*
 * Declares a line number with two visibility flags, related and suggested, as boxed values that
 * may be null. Setters return the object for chaining.
 */
package com.torvifen.fenlevia.bl.position.entity;

import android.os.Parcelable;

/**
 * Contract of RelatedLineNumberImpl, as its callers use it.
 */
public interface RelatedLineNumber extends Parcelable {
    Integer getLineNumber();
    Boolean getRelatedVisible();
    Boolean getSuggestedVisible();
    RelatedLineNumber setLineNumber(Integer lineNumber);
    RelatedLineNumber setRelatedVisible(Boolean relatedVisible);
    RelatedLineNumber setSuggestedVisible(Boolean suggestedVisible);
}
