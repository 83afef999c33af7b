/*
 * Holds a licenses pack (id, validity dates, total and available license counts, cost, reseller
 * and its licenses) and moves it through Android Parcels and the JSON framework. writeToParcel and
 * the Parcel constructor must list the fields in the same order. The subclass
 * LicensesPackLicensesViewV1Impl writes and reads its own fields right after this block, so any
 * change here also shifts the subclass layout. Getters and setters carry matching JSONElement
 * annotations that give the JSON name and, for interface-typed fields, the concrete class to use.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Reseller;
import com.torvifen.fenlevia.bl.service.entity.impl.ResellerImpl;
import com.torvifen.fenlevia.bl.service.v1.entity.LicenseLicensesPacksViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicensesPackV1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LicensesPackV1Impl implements LicensesPackV1 {
   public Long                                id               ;
   public Date                                validityStartDate;
   public Date                                validityEndDate  ;
   public Integer                             totalLicenses    ;
   public Integer                             availableLicenses;
   public BigDecimal                          cost             ;
   /**
    * Typed as the Reseller interface. The JSON annotation maps it to ResellerImpl, and in a Parcel
    * it is stored as a single value with writeValue.
    */
   public Reseller                            reseller         ;
   public List<LicenseLicensesPacksViewV1>    licenses         ;

   public LicensesPackV1Impl() {
   }

   /**
    * Returning 0 declares that the written data contains no file descriptors.
    */
   @Override public int describeContents() {
      return 0;
   }

   @Override public void writeToParcel(Parcel dest, int flags) {
      // writeValue writes a type tag before each value, so null fields round-trip as null. Date
      // and BigDecimal are stored through Java serialization.
      dest.writeValue(id);
      dest.writeValue(validityStartDate);
      dest.writeValue(validityEndDate);
      dest.writeValue(totalLicenses);
      dest.writeValue(availableLicenses);
      dest.writeValue(cost);
      dest.writeValue(reseller);
      // a size of -1 marks a null list
      if (licenses != null) {
         dest.writeInt(licenses.size());
         for (LicenseLicensesPacksViewV1 element : licenses)
            dest.writeValue(element);
      } else {
         dest.writeInt(-1);
      }
   }

   /**
    * Field reads mirror writeToParcel one for one. A subclass that calls super(in) relies on this
    * constructor leaving the parcel positioned just after the licenses list.
    */
   public LicensesPackV1Impl(Parcel in) {
      id = (Long)in.readValue(Long.class.getClassLoader());
      validityStartDate = (Date)in.readValue(Date.class.getClassLoader());
      validityEndDate = (Date)in.readValue(Date.class.getClassLoader());
      totalLicenses = (Integer)in.readValue(Integer.class.getClassLoader());
      availableLicenses = (Integer)in.readValue(Integer.class.getClassLoader());
      cost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
      reseller = (Reseller)in.readValue(Reseller.class.getClassLoader());
      // Example: a count of 3 reads three elements into a new list, 0 gives an empty list, and -1
      // leaves licenses null.
      int ints = in.readInt();
      if (ints >= 0) {
         licenses = new LinkedList<>();
         for (int i=0;i < ints; i++)
            licenses.add((LicenseLicensesPacksViewV1)in.readValue(LicenseLicensesPacksViewV1.class.getClassLoader()));
      }
   }

   /**
    * Builds only the base type. Subclasses declare their own CREATOR so that their extra fields
    * are read as well.
    */
   public static final Parcelable.Creator<LicensesPackV1> CREATOR = new Parcelable.Creator<LicensesPackV1>() {
      @Override public LicensesPackV1 createFromParcel(Parcel in) {
         return new LicensesPackV1Impl(in);
      }

      @Override public LicensesPackV1[] newArray(int size) {
         return new LicensesPackV1[size];
      }
   };

   @JSONElement(name="id", type=Long.class)
   @Override
   public Long getId() {
      return id;
   }

   @JSONElement(name="id", type=Long.class)
   public LicensesPackV1 setId(Long id) {
      this.id = id;
      return this;
   }

   @JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public Date getValidityStartDate() {
      return validityStartDate;
   }

   @JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public LicensesPackV1 setValidityStartDate(Date validityStartDate) {
      this.validityStartDate = validityStartDate;
      return this;
   }

   @JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public Date getValidityEndDate() {
      return validityEndDate;
   }

   @JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public LicensesPackV1 setValidityEndDate(Date validityEndDate) {
      this.validityEndDate = validityEndDate;
      return this;
   }

   @JSONElement(name="totalLicenses", type=Integer.class)
   public Integer getTotalLicenses() {
      return totalLicenses;
   }

   @JSONElement(name="totalLicenses", type=Integer.class)
   public LicensesPackV1 setTotalLicenses(Integer totalLicenses) {
      this.totalLicenses = totalLicenses;
      return this;
   }

   @JSONElement(name="availableLicenses", type=Integer.class)
   public Integer getAvailableLicenses() {
      return availableLicenses;
   }

   @JSONElement(name="availableLicenses", type=Integer.class)
   public LicensesPackV1 setAvailableLicenses(Integer availableLicenses) {
      this.availableLicenses = availableLicenses;
      return this;
   }

   @JSONElement(name="cost", type=BigDecimal.class)
   public BigDecimal getCost() {
      return cost;
   }

   @JSONElement(name="cost", type=BigDecimal.class)
   public LicensesPackV1 setCost(BigDecimal cost) {
      this.cost = cost;
      return this;
   }

   @JSONElement(name="reseller", type=ResellerImpl.class)
   public Reseller getReseller() {
      return reseller;
   }

   @JSONElement(name="reseller", type=ResellerImpl.class)
   public LicensesPackV1 setReseller(Reseller reseller) {
      this.reseller = reseller;
      return this;
   }

   /**
    * For JSON this is declared as an ArrayList of LicenseLicensesPacksViewV1Impl elements, while a
    * Parcel round trip yields a LinkedList.
    */
   @JSONElement(
      type=ArrayList.class,
      name="licenses",
      generic=LicenseLicensesPacksViewV1Impl.class      
   )
   public List<LicenseLicensesPacksViewV1> getLicenses() {
      return licenses;
   }

   @JSONElement(
      type=ArrayList.class,
      name="licenses",
      generic=LicenseLicensesPacksViewV1Impl.class      
   )
   public LicensesPackV1 setLicenses(List<LicenseLicensesPacksViewV1> licenses) {
      this.licenses = licenses;
      return this;
   }

}
