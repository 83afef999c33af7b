/*
 * Holds a reservation question as a Parcelable with an id, an Integer order and the question text,
 * with setters that return ComandiReservationQuestion.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiReservationQuestionImpl, as its callers use it.
 */
public interface ComandiReservationQuestion extends Parcelable {
    String getId();
    /**
     * Order is a boxed Integer, so sorting questions by it must handle null.
     */
    Integer getOrder();
    String getQuestion();
    ComandiReservationQuestion setId(String id);
    ComandiReservationQuestion setOrder(Integer order);
    ComandiReservationQuestion setQuestion(String question);
}
