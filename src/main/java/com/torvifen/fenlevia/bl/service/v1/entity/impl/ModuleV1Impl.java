/*
 * Holds a module (id, name, description, cost, active flag, creation date and its activations) and
 * moves it through Android Parcels and the JSON framework. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, ending with a count-prefixed activations list.
 * ModuleLicenseActivationsViewV1Impl appends its own fields after this block, so reordering here
 * also breaks that subclass. Setters return this, typed as ModuleV1, for chaining.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.LicenseActivationModuleV1;
import com.torvifen.fenlevia.bl.service.v1.entity.ModuleV1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ModuleV1Impl implements ModuleV1 {
   public Long                          id          ;
   public String                        name        ;
   public String                        description ;
   public BigDecimal                    cost        ;
   /**
    * Boxed Boolean, so null is a distinct state and is written and read back as null through the
    * Parcel.
    */
   public Boolean                       active      ;
   public Date                          creationDate;
   public List<LicenseActivationModuleV1>  activations ;

   public ModuleV1Impl() {
   }

   @Override public int describeContents() {
      return 0;
   }

   @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(id);
      dest.writeValue(name);
      dest.writeValue(description);
      dest.writeValue(cost);
      dest.writeValue(active);
      // writeValue tags each value with its type, so nulls and the Serializable Date and
      // BigDecimal values round-trip.
      dest.writeValue(creationDate);

      // a size of -1 marks a null list
      if (activations != null) {
         dest.writeInt(activations.size());
         for (LicenseActivationModuleV1 element : activations)
            dest.writeValue(element);
      } else {
         dest.writeInt(-1);
      }
   }

   /**
    * Leaves the parcel positioned after the activations list, which is where a subclass continues
    * reading its own fields.
    */
   public ModuleV1Impl(Parcel in) {
      id = (Long)in.readValue(Long.class.getClassLoader());
      name = (String)in.readValue(String.class.getClassLoader());
      description = (String)in.readValue(String.class.getClassLoader());
      cost = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
      active = (Boolean)in.readValue(Boolean.class.getClassLoader());
      creationDate = (Date)in.readValue(Date.class.getClassLoader());

      // Example: size 2 reads two values into a new LinkedList, size 0 gives an empty list, and -1
      // keeps activations null.
      int size = in.readInt();
      if (size >= 0) {
         activations = new LinkedList<LicenseActivationModuleV1>();
         for (int i=0;i < size; i++)
            activations.add((LicenseActivationModuleV1)in.readValue(LicenseActivationModuleV1.class.getClassLoader()));
      }
   }

   /**
    * Creates only a ModuleV1Impl. The subclass supplies its own CREATOR for its extra fields.
    */
   public static final Parcelable.Creator<ModuleV1> CREATOR = new Parcelable.Creator<ModuleV1>() {
      @Override public ModuleV1 createFromParcel(Parcel in) {
         return new ModuleV1Impl(in);
      }

      @Override public ModuleV1[] newArray(int size) {
         return new ModuleV1[size];
      }
   };

   @JSONElement(name="id", type=Long.class)
   @Override
   public Long getId() {
      return id;
   }

   @JSONElement(name="id", type=Long.class)
   public ModuleV1 setId(Long id) {
      this.id = id;
      return this;
   }

   @JSONElement(name="name", type=String.class)
   @Override
   public String getName() {
      return name;
   }

   @JSONElement(name="name", type=String.class)
   public ModuleV1 setName(String name) {
      this.name = name;
      return this;
   }

   @JSONElement(name="description", type=String.class)
   @Override
   public String getDescription() {
      return description;
   }

   @JSONElement(name="description", type=String.class)
   public ModuleV1 setDescription(String description) {
      this.description = description;
      return this;
   }

   @JSONElement(name="cost", type=BigDecimal.class)
   @Override
   public BigDecimal getCost() {
      return cost;
   }

   @JSONElement(name="cost", type=BigDecimal.class)
   public ModuleV1 setCost(BigDecimal cost) {
      this.cost = cost;
      return this;
   }

   @JSONElement(name="active", type=Boolean.class)
   @Override
   public Boolean getActive() {
      return active;
   }

   @JSONElement(name="active", type=Boolean.class)
   public ModuleV1 setActive(Boolean active) {
      this.active = active;
      return this;
   }

   @JSONElement(name="creationDate", type=Date.class, dateType=DateType.TIMESTAMP)
   @Override
   public Date getCreationDate() {
      return creationDate;
   }

   @JSONElement(name="creationDate", type=Date.class, dateType=DateType.TIMESTAMP)
   public ModuleV1 setCreationDate(Date creationDate) {
      this.creationDate = creationDate;
      return this;
   }

   /**
    * For JSON the list is built as an ArrayList of LicenseActivationModuleV1Impl elements, while
    * the Parcel path builds a LinkedList instead.
    */
   @JSONElement(
      type=ArrayList.class,
      name="activations",
      generic=LicenseActivationModuleV1Impl.class      
   )
   public List<LicenseActivationModuleV1> getActivations() {
      return activations;
   }

   @JSONElement(
      type=ArrayList.class,
      name="activations",
      generic=LicenseActivationModuleV1Impl.class      
   )
   public ModuleV1 setActivations(List<LicenseActivationModuleV1> activations) {
      this.activations = activations;
      return this;
   }

}
