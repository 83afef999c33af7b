/*
 * Describes a Parcelable course with a list of ComandiCourseChoice entries, Integer min and max
 * bounds, a position and a String link to an item id. Setters return ComandiCourse for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ComandiCourseImpl, as its callers use it.
 */
public interface ComandiCourse extends Parcelable {
    List<ComandiCourseChoice> getCourseChoices();
    /**
     * Min and max are separate boxed Integers. This contract neither enforces min <= max nor rules
     * out null, so code that counts selected choices against them has to check both.
     */
    Integer getMin();
    String getId();
    Integer getPosition();
    String getDescr();
    Integer getMax();
    String getIdItem();
    /**
     * The order-ticket course number is a separate Integer from position, so the two may differ
     * and must be read independently.
     */
    Integer getOrderTicketCourseNumber();
    ComandiCourse setCourseChoices(List<ComandiCourseChoice> pCourseChoices);
    ComandiCourse setMin(Integer pMin);
    ComandiCourse setId(String pId);
    ComandiCourse setPosition(Integer pPosition);
    ComandiCourse setDescr(String pDescr);
    ComandiCourse setMax(Integer pMax);
    ComandiCourse setIdItem(String pIdItem);
    ComandiCourse setOrderTicketCourseNumber(Integer pOrderTicketCourseNumber);
}
