/*
 * Groups order settings for a sales point: its Long id, a default sales mode id and a nested
 * OrdersDeliverySettings. The JSON mapping declares OrdersDeliverySettingsImpl as the delivery
 * type, and the parcel methods write the three fields in order and read them back the same way.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.OrdersDeliverySettings;
import com.torvifen.fenlevia.app.db.settings.entity.OrdersSettingsValue;

import org.daltelin.framework.serialization.JSONElement;

public class OrdersSettingsValueImpl implements OrdersSettingsValue {
	
	public Long idSalesPoint;
	@JSONElement(name="idSalesPoint", type=java.lang.Long.class)
	public Long getIdSalesPoint() { return this.idSalesPoint; }
	@JSONElement(name="idSalesPoint", type=java.lang.Long.class)
	public OrdersSettingsValue setIdSalesPoint(Long idSalesPoint) {
		this.idSalesPoint = idSalesPoint;
		return this;
	}

	public String defaultSalesModeId;
	@JSONElement(name="defaultSalesModeId", type=java.lang.String.class)
	public String getDefaultSalesModeId() { return this.defaultSalesModeId; }
	@JSONElement(name="defaultSalesModeId", type=java.lang.String.class)
	public OrdersSettingsValue setDefaultSalesModeId(String defaultSalesModeId) {
		this.defaultSalesModeId = defaultSalesModeId;
		return this;
	}

	public OrdersDeliverySettings delivery;
	@Override
	@JSONElement(name="delivery", type=OrdersDeliverySettingsImpl.class)
	public OrdersDeliverySettings getDelivery() { return this.delivery; }
	@JSONElement(name="delivery", type=OrdersDeliverySettingsImpl.class)
	public OrdersSettingsValue setDelivery(OrdersDeliverySettings delivery) {
		this.delivery = delivery;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idSalesPoint);
        dest.writeValue(this.defaultSalesModeId);
        // The nested delivery object is written with writeValue, which records its class name and
        // then calls its writeToParcel, so its nine fields follow inline after the two fields
        // above.
        dest.writeValue(this.delivery);
    }

    public static final Parcelable.Creator<OrdersSettingsValue> CREATOR = new Parcelable.Creator<OrdersSettingsValue>() {

		public OrdersSettingsValue createFromParcel(Parcel in) {
			OrdersSettingsValueImpl instance = new OrdersSettingsValueImpl();

            instance.idSalesPoint = (Long) in.readValue(Long.class.getClassLoader());
            instance.defaultSalesModeId = (String) in.readValue(String.class.getClassLoader());
            // readValue finds the nested object's CREATOR through the written class name and the
            // given class loader; a null delivery was written as a null marker and comes back as
            // null.
            instance.delivery = (OrdersDeliverySettings) in.readValue(OrdersDeliverySettings.class.getClassLoader());
            return instance;
		}

		public OrdersSettingsValue[] newArray(int size) {
			return new OrdersSettingsValue[size];
		}
	};

}
