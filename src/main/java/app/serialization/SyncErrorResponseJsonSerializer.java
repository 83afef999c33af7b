/*
 * Parses a sync error response in two steps. The framework's generic Object serializer fills
 * SyncErrorResponseImpl, then the clientEntity JSON is parsed again into a concrete class chosen
 * by the entityType name. BarcodeImpl is checked by name first; otherwise the class comes from
 * SyncEntityRegistry.MAP, matching simple class names without regard to case. Writing delegates to
 * ObjectSerializer.
 */
package app.serialization;

import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeImpl;
import com.torvifen.fenlevia.bl.sync.entity.SyncErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncErrorResponseImpl;

import java.util.Map;
import java.util.Set;

import app.sync2.SyncEntityRegistry;
import syncdescriptor.SyncEntityDescriptor;

import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializer.ObjectSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public final class SyncErrorResponseJsonSerializer implements IJSONSerializer<Object> {
  
  /**
   * Used by fromJSON for the clientEntity parse and by both write methods; nothing in this class
   * assigns it.
   */
  public JSONSerializer serializer;
  
  public Object fromJSON(Object object, JSONElement annotation, Class<?> type, Class<?>[] collectionElementsTypes) throws JSONSerializerException{
    SyncErrorResponseImpl entity = null;
    if ( object instanceof JSONObject ) {
      JSONObject json = (JSONObject)object;
      final IJSONSerializer objectSeriliazer = JSONSerializer.getInstance().getSerializer(Object.class);
      // The cast requires the generic parse to return a SyncErrorResponseImpl; this goes through
      // the JSONSerializer singleton rather than the serializer field.
      entity = (SyncErrorResponseImpl) objectSeriliazer.fromJSON(json, null, SyncErrorResponseImpl.class, collectionElementsTypes);
      
      try {
        String entityType = entity.getEntityType();
        if (entityType!=null && entity.getEntityType().equalsIgnoreCase("BarcodeImpl"))
        {
          // json.get throws when clientEntity is absent, and the catch reports that as
          // JSONSerializerException.
          BarcodeImpl bc = this.serializer.fromJSON(json.get("clientEntity"), BarcodeImpl.class);
          entity.setClientEntity(bc);
          return entity;
        }
        
        if (entity.getEntityType()!=null){
          Set<SyncEntityList> keys = SyncEntityRegistry.MAP.keySet();
          // The first registered class whose simple name matches wins, in the key set's iteration
          // order; with no match, the client entity stays as the generic parse left it.
          for (SyncEntityList se : keys)
          {
            SyncEntityDescriptor sed = SyncEntityRegistry.MAP.get(se);
            Class<?> entityClass = sed.getEntityClass();
            if (entityClass.getSimpleName().equalsIgnoreCase(entity.getEntityType()))
            {
              // The cast requires every matched registry class to produce a SynchronizedEntity.
              SynchronizedEntity se2 = (SynchronizedEntity) this.serializer.fromJSON(json.get("clientEntity"), entityClass);
              entity.setClientEntity(se2);
              return entity;
            }
          }
        }
      } catch (JSONException e) {
        throw new JSONSerializerException(e);
      }     
    }   
    return entity;
  }
  
  @Override
  public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects,
      JSONElement annotation) throws JSONSerializerException {
      return new ObjectSerializer(serializer).getJSON((SyncErrorResponse)object, mapOfVisitedObjects, annotation);
  }

  @Override
  public void writeJSON(Object object, JSONWriter writer,
      Map<String, Object> mapOfVisitedObjects, JSONElement annotation)
      throws JSONSerializerException {
    new ObjectSerializer(serializer).writeJSON((SyncErrorResponse)object, writer, mapOfVisitedObjects, null);
  }

}
