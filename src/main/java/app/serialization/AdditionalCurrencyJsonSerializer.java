/*
 * Turns a JSON object into an AdditionalCurrency entity field by field. It reads the top-level id,
 * rate, clock, lastUpdate and live keys, plus name, code and numberOfDecimals from a nested
 * currency object. Writing goes the other way through the framework's generic ObjectSerializer,
 * built from the public serializer field on each call.
 */
package app.serialization;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;

import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializer.ObjectSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public final class AdditionalCurrencyJsonSerializer implements IJSONSerializer<Object> {
	/**
	 * Only getJSON and writeJSON read this field, and nothing in this class assigns it, so whoever
	 * creates the instance sets it before writing.
	 */
	public JSONSerializer serializer;

	public Object fromJSON(Object object, JSONElement annotation, Class<?> type, Class<?>[] collectionElementsTypes) throws JSONSerializerException{
		try {
			AdditionalCurrency entity = null;
			// Any input other than a JSONObject yields null.
			if ( object instanceof JSONObject ) {
				JSONObject json = (JSONObject)object;
				entity = new AdditionalCurrencyImpl();
				if ( json.has("id") ) {
					((AdditionalCurrencyImpl)entity).setId(json.getString("id"));
				}
				// The rate goes through its string form into BigDecimal, so "12.50" keeps scale 2
				// rather than passing through a double.
				if ( json.has("rate") ) {
					((AdditionalCurrencyImpl)entity).setRate(new BigDecimal(json.getString("rate")));
				}
				// With org.json, getJSONObject throws when currency is absent, and that
				// JSONException surfaces as JSONSerializerException from the catch below.
				JSONObject additionalCurrencyJson = json.getJSONObject("currency");
				if ( additionalCurrencyJson != null ) {
					if ( additionalCurrencyJson.has("name") ) {
						entity.setName(additionalCurrencyJson.getString("name"));
					}
					if ( additionalCurrencyJson.has("code") ) {
						entity.setCode(additionalCurrencyJson.getString("code"));
					}
					if ( additionalCurrencyJson.has("numberOfDecimals") ) {
						entity.setNumberOfDecimals(additionalCurrencyJson.getInt("numberOfDecimals"));
					}
				}
				// Local is true exactly when idSalesPoint is present; its value is never read.
				entity.setLocal( json.has("idSalesPoint") );
				if ( json.has("clock") ) {
				  entity.setClock(json.getLong("clock"));
				}
				if ( json.has("lastUpdate") ) {
				  // Read as epoch seconds and scaled by 1000 to milliseconds, the way
				  // DateJsonSerializer scales seconds.
				  entity.setLastUpdate(new Timestamp(json.getLong("lastUpdate") * 1000L));
				}
				if ( json.has("live") ) {
				  entity.setLive(json.getBoolean("live"));
				}
			}
			return entity;
		} catch (JSONException e) {
			throw new JSONSerializerException(e);
		}
	}

	public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
		return new ObjectSerializer(serializer).getJSON((AdditionalCurrency)object, mapOfVisitedObjects, annotation);
	}

	public void writeJSON(Object object, JSONWriter writer, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
		// Unlike getJSON, this hands ObjectSerializer a null annotation instead of the one passed
		// in.
		new ObjectSerializer(serializer).writeJSON((AdditionalCurrency)object, writer, mapOfVisitedObjects, null);
	}
}
