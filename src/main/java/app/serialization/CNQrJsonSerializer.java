/*
 * Parses QR payloads whose integer type field selects the concrete CNQr class. fromJSON reads the
 * numeric code and maps it to a CNQrType through typeFromCode. It then rewrites the type field in
 * the JSON as that enum's name and lets the serializer field parse the whole object into the
 * chosen implementation. A missing or unreadable type gives a CNQrImpl marked UNKNOWN, while a
 * code with no class gives null. Writing uses the generic ObjectSerializer.
 */
package app.serialization;

import com.torvifen.fenlevia.qr.entity.CNQr;
import com.torvifen.fenlevia.qr.entity.enumeration.CNQrType;
import com.torvifen.fenlevia.qr.entity.impl.CNQrAppCustomerDeviceImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrAppPromoImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrGiftReceiptImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrOrderImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrRemotePayImpl;

import java.util.Map;

import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializer.ObjectSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public final class CNQrJsonSerializer implements IJSONSerializer<Object> {
	public final JSONSerializer serializer;
	
	/**
	 * Numeric codes used in the JSON type field; typeFromCode maps them to CNQrType values.
	 */
	public static final Integer TYPE_APP_PROMO = 1;
	public static final Integer TYPE_APP_CUSTOMER_DEVICE = 2;
	public static final Integer TYPE_GIFT_RECEIPT = 3;
	public static final Integer TYPE_REMOTE_PAY = 4;
	public static final Integer TYPE_ORDER = 5;
	
	/**
	 * Compares with equals, so the argument must be non-null; any code outside 1 to 5, such as 9,
	 * yields UNKNOWN.
	 */
	public static CNQrType typeFromCode(Integer type) {
		CNQrType resultType = CNQrType.UNKNOWN;
		if (type.equals(TYPE_APP_PROMO)) {
			resultType = CNQrType.APPPROMO;
		} else if (type.equals(TYPE_APP_CUSTOMER_DEVICE)) {
			resultType = CNQrType.APPCUSTOMERDEVICE;
		} else if (type.equals(TYPE_GIFT_RECEIPT)) {
			resultType = CNQrType.GIFTRECEIPT;
		} else if (type.equals(TYPE_REMOTE_PAY)) {
			resultType = CNQrType.REMOTEPAY;
		} else if (type.equals(TYPE_ORDER)) {
			resultType = CNQrType.ORDER;
		}
		return resultType;
	}

	public CNQrJsonSerializer(JSONSerializer serializer) {
		this.serializer = serializer;
	}

	public Object fromJSON(Object object, JSONElement annotation, Class<?> type, Class<?>[] collectionElementsTypes) throws JSONSerializerException {
		CNQr entity = null;
		if ( object instanceof JSONObject ) {
			JSONObject json = (JSONObject)object;
			CNQrType qrType = null;
			try {
				// A missing or non-integer type makes getInt throw, which is handled below by
				// returning an UNKNOWN CNQrImpl.
				Integer typeInt = json.getInt("type");
				if (typeInt != null) {
					qrType = typeFromCode(typeInt);
				} else {
					return new CNQrImpl().setQrType(CNQrType.UNKNOWN);
				}
			} catch (JSONException e) {
				return new CNQrImpl().setQrType(CNQrType.UNKNOWN);
			}
			if (qrType != null) {
				try {
					// Changes the caller's JSONObject in place: a type of 2 becomes the string
					// APPCUSTOMERDEVICE before the delegated parse reads it.
					json.put("type", qrType.toString());
				} catch (JSONException e) {
					throw new JSONSerializerException(e);
				}
				switch (qrType) {
					case APPPROMO:
						entity = serializer.fromJSON(json, CNQrAppPromoImpl.class);
					break;
					case APPCUSTOMERDEVICE:
						entity = serializer.fromJSON(json, CNQrAppCustomerDeviceImpl.class);
					break;
					case GIFTRECEIPT:
						entity = serializer.fromJSON(json, CNQrGiftReceiptImpl.class);
					break;
					case REMOTEPAY:
						entity = serializer.fromJSON(json, CNQrRemotePayImpl.class);
					break;
					case ORDER:
						entity = serializer.fromJSON(json, CNQrOrderImpl.class);
					break;
					// UNKNOWN leaves entity null, so a type code like 9 returns null even though
					// type was rewritten to UNKNOWN.
					case UNKNOWN:
				}
			}
		}
		return entity;
	}

	public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
		return new ObjectSerializer(serializer).getJSON((CNQr)object, mapOfVisitedObjects, annotation);
	}

	public void writeJSON(Object object, JSONWriter writer, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException {
		// Passes a null annotation, whereas getJSON forwards its annotation.
		new ObjectSerializer(serializer).writeJSON((CNQr)object, writer, mapOfVisitedObjects, null);
	}
}
