/*
 * Extends the module entity with an activation id, the related license view, rateoCost and
 * snapshot costs, a flag about keeping the snapshot cost, and validity dates, and carries them
 * across Android Parcels and the JSON framework. In a Parcel, the ModuleV1Impl fields come first
 * and this class's seven fields follow. writeToParcel appends them after super.writeToParcel, and
 * CREATOR reads them after the Parcel constructor has consumed the base part. These objects are
 * the elements of LicensesPackLicensesViewV1Impl's module list, where each one is written with
 * writeValue.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.LicenseLicensesPacksViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.ModuleLicenseActivationsViewV1;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ModuleLicenseActivationsViewV1Impl extends ModuleV1Impl implements ModuleLicenseActivationsViewV1 {
   public Long                        idActivation    ;
   /**
    * A nested license view stored whole. It is written with writeValue as its own object, and the
    * JSON annotation maps it to LicenseLicensesPacksViewV1Impl.
    */
   public LicenseLicensesPacksViewV1  activation      ;
   public BigDecimal                  rateoCost       ;
   public BigDecimal                  snapshotCost    ;
   /**
    * Boxed, so null is a third state distinct from true and false, and it is written and read back
    * as null.
    */
   public Boolean                     keepSnapshotCost;
   public Date                        validityStartDate;
   public Date                        validityEndDate ;

   public ModuleLicenseActivationsViewV1Impl() {
   }

   /** Unmarshall */
   public ModuleLicenseActivationsViewV1Impl(Parcel in) {
      // Only the ModuleV1Impl fields are read here. The seven fields of this class stay null
      // unless CREATOR fills them.
      super(in);
   }

   @Override public int describeContents() {
      return 0;
   }

   @Override public void writeToParcel(Parcel dest, int flags) {
      // Base fields must come first to match the super(in) call, which reads them before CREATOR
      // reads the rest.
      super.writeToParcel(dest, flags);
      dest.writeValue(idActivation);
      dest.writeValue(activation);
      dest.writeValue(rateoCost);
      dest.writeValue(snapshotCost);
      dest.writeValue(keepSnapshotCost);
      dest.writeValue(validityStartDate);
      dest.writeValue(validityEndDate);
   }

   /**
    * Hides ModuleV1Impl's CREATOR, so that reading this type also restores the subclass fields.
    */
   public static final Parcelable.Creator<ModuleLicenseActivationsViewV1> CREATOR = new Parcelable.Creator<ModuleLicenseActivationsViewV1>() {
      @Override public ModuleLicenseActivationsViewV1 createFromParcel(Parcel in) {
         ModuleLicenseActivationsViewV1Impl item = new ModuleLicenseActivationsViewV1Impl(in);

         // Read in the same order as writeToParcel. A new field must be added at the same position
         // in both places.
         item.idActivation = (Long)in.readValue(Long.class.getClassLoader());
         item.activation = (LicenseLicensesPacksViewV1)in.readValue(LicenseLicensesPacksViewV1.class.getClassLoader());
         item.rateoCost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
         item.snapshotCost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
         item.keepSnapshotCost = (Boolean)in.readValue(Boolean.class.getClassLoader());
         item.validityStartDate = (Date)in.readValue(Date.class.getClassLoader());
         item.validityEndDate = (Date)in.readValue(Date.class.getClassLoader());
         return item;
      }

      @Override public ModuleLicenseActivationsViewV1[] newArray(int size) {
         return new ModuleLicenseActivationsViewV1[size];
      }
   };

   @JSONElement(name="idActivation", type=Long.class)
   @Override
   public Long getIdActivation() {
      return idActivation;
   }

   @JSONElement(name="idActivation", type=Long.class)
   public ModuleLicenseActivationsViewV1 setIdActivation(Long idActivation) {
      this.idActivation = idActivation;
      return this;
   }

   /**
    * The annotation gives the concrete class for JSON because the field is typed as an interface.
    */
   @JSONElement(name="activation", type=LicenseLicensesPacksViewV1Impl.class)
   public LicenseLicensesPacksViewV1 getActivation() {
      return activation;
   }

   @JSONElement(name="activation", type=LicenseLicensesPacksViewV1Impl.class)
   public ModuleLicenseActivationsViewV1 setActivation(LicenseLicensesPacksViewV1 activation) {
      this.activation = activation;
      return this;
   }

   @JSONElement(name="rateoCost", type=BigDecimal.class)
   public BigDecimal getRateoCost() {
      return rateoCost;
   }

   @JSONElement(name="rateoCost", type=BigDecimal.class)
   public ModuleLicenseActivationsViewV1 setRateoCost(BigDecimal rateoCost) {
      this.rateoCost = rateoCost;
      return this;
   }

   @JSONElement(name="snapshotCost", type=BigDecimal.class)
   public BigDecimal getSnapshotCost() {
      return snapshotCost;
   }

   @JSONElement(name="snapshotCost", type=BigDecimal.class)
   public ModuleLicenseActivationsViewV1 setSnapshotCost(BigDecimal snapshotCost) {
      this.snapshotCost = snapshotCost;
      return this;
   }

   @JSONElement(name="keepSnapshotCost", type=Boolean.class)
   public Boolean getKeepSnapshotCost() {
      return keepSnapshotCost;
   }

   @JSONElement(name="keepSnapshotCost", type=Boolean.class)
   public ModuleLicenseActivationsViewV1 setKeepSnapshotCost(Boolean keepSnapshotCost) {
      this.keepSnapshotCost = keepSnapshotCost;
      return this;
   }

   @JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public Date getValidityStartDate() {
      return validityStartDate;
   }

   @JSONElement(name="validityStartDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public ModuleLicenseActivationsViewV1 setValidityStartDate(Date validityStartDate) {
      this.validityStartDate = validityStartDate;
      return this;
   }

   @JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public Date getValidityEndDate() {
      return validityEndDate;
   }

   @JSONElement(name="validityEndDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public ModuleLicenseActivationsViewV1 setValidityEndDate(Date validityEndDate) {
      this.validityEndDate = validityEndDate;
      return this;
   }

}
