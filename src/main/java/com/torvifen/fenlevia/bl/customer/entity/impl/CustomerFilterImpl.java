/*
 * Holds a customer filter made of ID lists, live and local flags, a clock value and a nested query
 * filter, exposed through JSON-annotated getters and chainable setters, and carried across Android
 * parcels. writeToParcel and CREATOR.createFromParcel must use the same field order: ids, live,
 * local, clock, externalIds, query. Each array is prefixed by its length, with -1 standing for
 * null, so a null array comes back as null and an empty array comes back empty.
 */
package com.torvifen.fenlevia.bl.customer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter;
import com.torvifen.fenlevia.bl.customer.entity.CustomerQueryFilter;

import org.daltelin.framework.serialization.JSONElement;

public class CustomerFilterImpl implements CustomerFilter {

  public Long          clock;
  public String[]      externalIds;
  public String[]      ids;
  public Boolean       live;
  public Boolean       local;
  public CustomerQueryFilter query;

  /**
   * Rebuilds a filter by reading fields in exactly the order writeToParcel wrote them; reordering
   * either side shifts every later read.
   */
  public static final Parcelable.Creator<CustomerFilter> CREATOR = new Parcelable.Creator<CustomerFilter>() {

    @SuppressWarnings ("unchecked")
    @Override
    public final CustomerFilter createFromParcel(Parcel source) {
      CustomerFilterImpl value = new CustomerFilterImpl();
      int count = 0;
      count = source.readInt();
      // The -1 written for a null array fails this test, so ids stays null; a count of 0 gives an
      // empty array.
      if (count >= 0) {
        value.ids = new String[count];
        for (int index = 0; index < count; index++) {
          value.ids[index] = (String) source.readValue(String.class.getClassLoader());
        }
      }
      // readValue pairs with writeValue, so a null Boolean or Long that was written comes back as
      // null rather than false or 0.
      value.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
      value.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
      value.clock = (Long) source.readValue(Long.class.getClassLoader());
      count = source.readInt();
      if (count >= 0) {
        value.externalIds = new String[count];
        for (int index = 0; index < count; index++) {
          value.externalIds[index] = (String) source.readValue(String.class.getClassLoader());
        }
      }
      value.query = (CustomerQueryFilter) source.readValue(CustomerQueryFilter.class.getClassLoader());
      return value;
    }

    @Override
    public final CustomerFilter[] newArray(int size) {
      return new CustomerFilter[size];
    }
  };

  public CustomerFilterImpl() {}

  @Override
  @JSONElement (name = "clock", type = Long.class)
  public Long getClock()
  {
    return this.clock;
  }

  @Override
  @JSONElement (name = "externalId", type = String[].class)
  public String[] getExternalId()
  {
    return this.externalIds;
  }

  @Override
  @JSONElement (name = "id", type = String[].class)
  public String[] getId()
  {
    return this.ids;
  }

  @Override
  @JSONElement (name = "live", type = Boolean.class)
  public Boolean getLive()
  {
    return this.live;
  }

  @Override
  @JSONElement (name = "local", type = Boolean.class)
  public Boolean getLocal()
  {
    return this.local;
  }

  /**
   * The annotation names the concrete CustomerQueryFilterImpl as the JSON type, while the getter
   * returns the interface type.
   */
  @Override
  @JSONElement (name = "query", type = CustomerQueryFilterImpl.class)
  public CustomerQueryFilter getQuery()
  {
    return this.query;
  }

  /**
   * Each setter returns this, so calls can be chained, for example
   * setId(ids).setLive(true).setClock(5L).
   */
  @Override
  @JSONElement (name = "clock", type = Long.class)
  public CustomerFilter setClock(Long clock)
  {
    this.clock = clock;
    return this;
  }

  @JSONElement (name = "externalId", type = String[].class)
  public CustomerFilter setExternalId(String[] externalIds)
  {
    this.externalIds = externalIds;
    return this;
  }

  @Override
  @JSONElement (name = "id", type = String[].class)
  public CustomerFilter setId(String[] ids)
  {
    this.ids = ids;
    return this;
  }

  @Override
  @JSONElement (name = "live", type = Boolean.class)
  public CustomerFilter setLive(Boolean live)
  {
    this.live = live;
    return this;
  }

  @JSONElement (name = "local", type = Boolean.class)
  public CustomerFilter setLocal(Boolean local)
  {
    this.local = local;
    return this;
  }

  @JSONElement (name = "query", type = CustomerQueryFilterImpl.class)
  public CustomerFilter setQuery(CustomerQueryFilter query)
  {
    this.query = query;
    return this;
  }

  @Override
  public final int describeContents() {
    // Zero means the parcel content carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // For ids {"a","b"} this writes 2, then "a" and "b"; for null it writes only -1, and no
    // elements follow.
    if (this.ids == null) {
      dest.writeInt(-1);
    }
    else {
      dest.writeInt(this.ids.length);
      for (String value : this.ids) {
        dest.writeValue(value);
      }
    }
    dest.writeValue(this.live);
    dest.writeValue(this.local);
    dest.writeValue(this.clock);
    if (this.externalIds == null) {
      dest.writeInt(-1);
    }
    else {
      dest.writeInt(this.externalIds.length);
      for (String value : this.externalIds) {
        dest.writeValue(value);
      }
    }
    // The query goes last, matching the final read in createFromParcel.
    dest.writeValue(this.query);
  }

}
