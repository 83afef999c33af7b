/*
 * Describes the Parcelable menu payload: categories with their items, cover charges, options,
 * rooms, sales modes, currency, courses, payment types and reservation questions, along with
 * feature switches and a last-update Date. Setters return MenuResponseBody so the whole payload
 * can be filled in one chain. Items and options are kept in separate lists, and categories and
 * items point to options through binding objects.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.util.Date;
import java.util.List;

/**
 * Contract of MenuResponseBodyImpl, as its callers use it.
 */
public interface MenuResponseBody extends Parcelable {
    List<ComandiCaterogy> getCategories();
    List<CoverCharge> getCoverCharges();
    List<ComandiOption> getOptionsList();
    List<Room> getRooms();
    List<SalesMode> getSalesModes();
    Currency getCurrency();
    List<ComandiCourse> getCourses();
    /**
     * java.util.Date is mutable, so changing the returned object can change the payload's
     * timestamp unless the implementation copies it.
     */
    Date getEcrLastUpdate();
    /**
     * The feature switches are boxed Boolean, so null means unset and unboxing it directly throws
     * NullPointerException.
     */
    Boolean getChangePriceAfterEditVATRate();
    /**
     * Payments are held as PaymentType values in a list, so the same type may appear more than
     * once unless callers prevent it.
     */
    List<PaymentType> getPayments();
    Boolean getDebitCardEnabled();
    Boolean getSubAccountsEnabled();
    Boolean getReservationsEnabled();
    List<ComandiReservationQuestion> getReservationQuestions();
    MenuResponseBody setCategories(List<ComandiCaterogy> categories);
    MenuResponseBody setCoverCharges(List<CoverCharge> coverCharges);
    MenuResponseBody setOptionsList(List<ComandiOption> optionsList);
    MenuResponseBody setRooms(List<Room> rooms);
    MenuResponseBody setSalesModes(List<SalesMode> salesModes);
    MenuResponseBody setCurrency(Currency currency);
    MenuResponseBody setCourses(List<ComandiCourse> courses);
    MenuResponseBody setEcrLastUpdate(Date ecrLastUpdate);
    MenuResponseBody setChangePriceAfterEditVATRate(Boolean changePriceAfterEditVATRate);
    MenuResponseBody setPayments(List<PaymentType> payments);
    MenuResponseBody setDebitCardEnabled(Boolean debitCardEnabled);
    MenuResponseBody setSubAccountsEnabled(Boolean subAccountsEnabled);
    MenuResponseBody setReservationsEnabled(Boolean reservationsEnabled);
    MenuResponseBody setReservationQuestions(List<ComandiReservationQuestion> reservationQuestions);
}
