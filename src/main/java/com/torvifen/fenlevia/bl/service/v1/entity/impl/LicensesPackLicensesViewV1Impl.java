/*
 * Extends the licenses-pack entity with an activation id, a module list, a license id, a license
 * cost and license validity dates, and carries them across Android Parcels and through the JSON
 * framework's annotated getters and setters. In a Parcel, the base pack's fields come first and
 * this class's fields follow in a fixed order. writeToParcel appends this class's fields after
 * super.writeToParcel, and CREATOR reads them back after the Parcel constructor has consumed the
 * base part. A null module list is encoded as size -1 and comes back as null, while an empty list
 * comes back as an empty LinkedList.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.LicensesPackLicensesViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.ModuleLicenseActivationsViewV1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LicensesPackLicensesViewV1Impl extends LicensesPackV1Impl implements LicensesPackLicensesViewV1 {
   public Long                              idActivation;
   /**
    * Elements are written one at a time with writeValue. When filled from JSON, the annotation
    * makes them ModuleLicenseActivationsViewV1Impl instances.
    */
   public List<ModuleLicenseActivationsViewV1>  modules;

   public Long            idLicense           ;
   public BigDecimal      licenseCost         ;
   public Date            licenseValidityStartDate;
   public Date            licenseValidityEndDate;

   public LicensesPackLicensesViewV1Impl() {
   }

   /** Unmarshall */
   public LicensesPackLicensesViewV1Impl(Parcel in) {
      // Reads only the base pack's fields. This class's own fields stay null until CREATOR's
      // createFromParcel reads them, so calling this constructor directly leaves them unset and
      // the parcel positioned at idActivation.
      super(in);
   }

   @Override public int describeContents() {
      return 0;
   }

   @Override public void writeToParcel(Parcel dest, int flags) {
      // Base fields go first because the Parcel constructor reads them first through super(in).
      // The writes below must stay in the same order as the reads in CREATOR.
      super.writeToParcel(dest, flags);
      
      dest.writeValue(idActivation);

      // a size of -1 marks a null list
      if (modules != null) {
         // Example: a list of 2 modules writes 2 followed by two values, and an empty list writes
         // 0 and is restored as an empty list, not null.
         dest.writeInt(modules.size());
         for (ModuleLicenseActivationsViewV1 element : modules)
            dest.writeValue(element);
      } else {
         dest.writeInt(-1);
      }
      dest.writeValue(idLicense);
      dest.writeValue(licenseCost);
      dest.writeValue(licenseValidityStartDate);
      dest.writeValue(licenseValidityEndDate);
   }

   /**
    * This static field hides the base class's CREATOR, so a lookup against this class builds this
    * subtype and also reads its extra fields.
    */
   public static final Parcelable.Creator<LicensesPackLicensesViewV1> CREATOR = new Parcelable.Creator<LicensesPackLicensesViewV1>() {
      @Override public LicensesPackLicensesViewV1 createFromParcel(Parcel in) {
         LicensesPackLicensesViewV1Impl item = new LicensesPackLicensesViewV1Impl(in);

         // Reads follow the exact order of writeToParcel. Moving any one of them shifts every
         // later value and breaks the casts.
         item.idActivation = (Long)in.readValue(Long.class.getClassLoader());

         int size = in.readInt();
         if (size >= 0) {
            // Restored lists are LinkedList, whereas JSON uses ArrayList per the annotation, so
            // callers should rely only on the List interface.
            item.modules = new LinkedList<ModuleLicenseActivationsViewV1>();
            for (int i=0;i < size; i++)
               item.modules.add((ModuleLicenseActivationsViewV1)in.readValue(ModuleLicenseActivationsViewV1.class.getClassLoader()));
         }
         item.idLicense = (Long)in.readValue(Long.class.getClassLoader());
         item.licenseCost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
         item.licenseValidityStartDate = (Date)in.readValue(Date.class.getClassLoader());
         item.licenseValidityEndDate = (Date)in.readValue(Date.class.getClassLoader());
         return item;
      }

      @Override public LicensesPackLicensesViewV1[] newArray(int size) {
         return new LicensesPackLicensesViewV1[size];
      }
   };

   @JSONElement(name="idActivation", type=Long.class)
   public Long getIdActivation() {
      return idActivation;
   }
   
   @JSONElement(name="idActivation", type=Long.class)
   public LicensesPackLicensesViewV1 setIdActivation(Long idActivation) {
      this.idActivation = idActivation;
      return this;
   }

   /**
    * The generic attribute names the concrete element class, since the declared element type is an
    * interface.
    */
   @JSONElement(
      type=ArrayList.class,
      name="modules",
      generic=ModuleLicenseActivationsViewV1Impl.class      
   )
   @Override
   public List<ModuleLicenseActivationsViewV1> getModules() {
      return modules;
   }

   @JSONElement(
      type=ArrayList.class,
      name="modules",
      generic=ModuleLicenseActivationsViewV1Impl.class      
   )
   public LicensesPackLicensesViewV1 setModules(List<ModuleLicenseActivationsViewV1> modules) {
      this.modules = modules;
      return this;
   }

   @JSONElement(name="idLicense", type=Long.class)
   @Override
   public Long getIdLicense() {
      return idLicense;
   }

   @JSONElement(name="idLicense", type=Long.class)
   public LicensesPackLicensesViewV1 setIdLicense(Long idLicense) {
      this.idLicense = idLicense;
      return this;
   }

   @JSONElement(name="licenseCost", type=BigDecimal.class)
   public BigDecimal getLicenseCost() {
      return licenseCost;
   }

   @JSONElement(name="licenseCost", type=BigDecimal.class)
   public LicensesPackLicensesViewV1 setLicenseCost(BigDecimal licenseCost) {
      this.licenseCost = licenseCost;
      return this;
   }

   @JSONElement(name="licenseValidityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   @Override
   public Date getLicenseValidityStartDate() {
      return licenseValidityStartDate;
   }

   @JSONElement(name="licenseValidityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public LicensesPackLicensesViewV1 setLicenseValidityStartDate(Date licenseValidityStartDate) {
      this.licenseValidityStartDate = licenseValidityStartDate;
      return this;
   }

   @JSONElement(name="licenseValidityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   @Override
   public Date getLicenseValidityEndDate() {
      return licenseValidityEndDate;
   }

   @JSONElement(name="licenseValidityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public LicensesPackLicensesViewV1 setLicenseValidityEndDate(Date licenseValidityEndDate) {
      this.licenseValidityEndDate = licenseValidityEndDate;
      return this;
   }
}
