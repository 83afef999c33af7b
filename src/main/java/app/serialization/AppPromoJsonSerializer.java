/*
 * Rebuilds an AppPromoImpl from JSON in two passes. The framework's generic Object serializer
 * fills the plain fields, then the details object is parsed into a concrete detail class picked by
 * the promo type. Writing delegates to ObjectSerializer, using the serializer given to the
 * constructor.
 */
package app.serialization;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillDiscountPromoDetailImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemDiscountPromoDetailImpl;

import java.util.Map;

import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializer.ObjectSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public final class AppPromoJsonSerializer implements IJSONSerializer<Object> {
	
	final public JSONSerializer serializer;

	public AppPromoJsonSerializer(JSONSerializer serializer) {
		this.serializer = serializer;
	}

	/**
	 * Static, so it can be called without an instance; it uses the JSONSerializer singleton, not
	 * the serializer field. Returns null for anything but a JSONObject.
	 */
	public static AppPromoImpl parsePromo(Object object,
			Class<?>... collectionElementType) throws JSONSerializerException {
		AppPromoImpl entity = null; 
		if (object instanceof JSONObject) {
			JSONObject json = (JSONObject)object;
			final IJSONSerializer objectSeriliazer = JSONSerializer.getInstance().getSerializer(Object.class);
			// The cast requires the generic parse to hand back an AppPromoImpl; any other result
			// throws ClassCastException.
			entity = (AppPromoImpl)objectSeriliazer.fromJSON(json, null, AppPromoImpl.class, collectionElementType);
			 
			try {
				// With no promo type, the details stay as the generic parse left them.
				if ( entity.getPromoType() != null ) {				
					// With org.json, a missing details key makes getJSONObject throw, which is
					// reported as JSONSerializerException.
					JSONObject details = json.getJSONObject("details");
					if ( details != null ) {
						// There is no default branch, so any promo type not listed keeps the
						// details set by the generic parse.
						switch (entity.getPromoType()) {
						case BILL_DISCOUNT:
							entity.setDetails(JSONSerializer.getInstance().<BillDiscountPromoDetailImpl>fromJSON(details, BillDiscountPromoDetailImpl.class));
							break;
						case BILLITEM_DISCOUNT:
							entity.setDetails( JSONSerializer.getInstance().<BillItemDiscountPromoDetailImpl>fromJSON(details, BillItemDiscountPromoDetailImpl.class));
							break;
						case FREE:
							entity.setDetails(null);
							break;
						}
					} else {
						entity.setDetails(null);
					}
				}
				
			} catch (JSONException e) {
				throw new JSONSerializerException(e);
			}			
		}		
		return entity;
	}
	@Override
	public Object fromJSON(Object object, JSONElement annotation, Class<?> type,
			Class<?>[] collectionElementsTypes) throws JSONSerializerException {
		return parsePromo(object, collectionElementsTypes);
	}

	@Override
	public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects,
			JSONElement annotation) throws JSONSerializerException {
		return new ObjectSerializer(serializer).getJSON((AppPromo)object, mapOfVisitedObjects, annotation);
	}

	@Override
	public void writeJSON(Object object, JSONWriter writer,
			Map<String, Object> mapOfVisitedObjects, JSONElement annotation)
			throws JSONSerializerException {
		new ObjectSerializer(serializer).writeJSON((AppPromo)object, writer, mapOfVisitedObjects, null);
	}
	
}
