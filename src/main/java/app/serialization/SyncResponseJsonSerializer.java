/*
 * Parses sync responses, choosing the concrete type by which marker key the JSON carries.
 * totalResolvedConflictsCount means success, totalUnresolvedConflictsCount means conflict,
 * errorType means error, and none of them gives null. Success and conflict responses then get a
 * news map built by parseNews, and success responses also get resolved conflicts built with
 * parseConflicts. Both maps are keyed by SyncEntityList constants whose names appear as JSON keys.
 * Each array is parsed into the entity class that SyncEntityRegistry.MAP registers for that
 * constant.
 */
package app.serialization;

import com.torvifen.fenlevia.bl.sync.entity.SingleEntityConflict;
import com.torvifen.fenlevia.bl.sync.entity.SyncConflictResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncConflictType;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.sync.entity.impl.SingleEntityConflictImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncConflictResponseImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncErrorResponseImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncSuccessResponseImpl;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.sync2.SyncEntityRegistry;

import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializer.ObjectSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public final class SyncResponseJsonSerializer implements IJSONSerializer<Object> {
  
  /**
   * Read by parseEntities, parseConflicts, fromJSON and both write methods; nothing in this class
   * assigns it.
   */
  public JSONSerializer serializer;
  
  /**
   * Returns an empty list when the array or the type is null, so an entity type absent from the
   * registry still gets an empty list in the news map.
   */
  public final LinkedList<SynchronizedEntity> parseEntities(JSONArray ar, Class<?> type) throws JSONSerializerException{
    LinkedList<SynchronizedEntity> entities = new LinkedList<SynchronizedEntity>();
    if ( ar != null && type != null) {
      try {
        for (int i = 0; i < ar.length(); i++) {
          JSONObject json = ar.getJSONObject(i);
          if ( json != null ) {
            SynchronizedEntity entity = (SynchronizedEntity)serializer.fromJSON(json, type);
            entities.add(entity);
          }
        }
      } catch (JSONException e) {
        throw new JSONSerializerException(e);
      } catch (NullPointerException e1){
        throw new RuntimeException(e1);
      }
    }
    return entities;
  }
  
  /**
   * Unlike parseEntities, this has no null guard, so ar must be non-null. Each array element
   * becomes one SingleEntityConflictImpl holding server and client entities parsed as the given
   * type.
   */
  public final LinkedList<SingleEntityConflict> parseConflicts(JSONArray ar, Class<?> type) throws JSONSerializerException{
    LinkedList<SingleEntityConflict> conflicts = new LinkedList<SingleEntityConflict>();
    try {
      for (int i = 0; i < ar.length(); i++) {
        JSONObject json = ar.getJSONObject(i);
        if ( json != null ) {
          SingleEntityConflictImpl conflict = new SingleEntityConflictImpl();
          // With org.json, getJSONObject and getString throw on a missing key, so serverEntity,
          // clientEntity and conflictType must all be present; the JSONException becomes
          // JSONSerializerException.
          JSONObject jsonServerEntity = json.getJSONObject("serverEntity");
          if ( jsonServerEntity != null ) {
            SynchronizedEntity entityServer = (SynchronizedEntity)serializer.fromJSON(jsonServerEntity, type); 
            conflict.setServerEntity(entityServer);
          }
          JSONObject jsonClientEntity = json.getJSONObject("clientEntity");
          if ( jsonClientEntity != null ) {
            SynchronizedEntity entityClient = (SynchronizedEntity)serializer.fromJSON(jsonClientEntity, type);
            conflict.setClientEntity(entityClient);
          }
          String conflictType = json.getString("conflictType");
          if ( conflictType != null ) {
            // valueOf needs the exact constant name and throws IllegalArgumentException for any
            // other text.
            conflict.setConflictType(SyncConflictType.valueOf(conflictType));
          }
          conflicts.add(conflict);
        }
      }
    } catch (JSONException e) {
      throw new JSONSerializerException(e);
    } 
    return conflicts;
  }
  
  /**
   * news must be present or getJSONObject throws. Keys that match no SyncEntityList name are
   * ignored, and constants with no key get no map entry. For example, news holding only an empty
   * array under one constant gives a one-entry map with an empty list.
   */
  public final HashMap<SyncEntityList, LinkedList<SynchronizedEntity>> parseNews(JSONObject json) throws JSONSerializerException{
    try {
      JSONObject jsonNews = json.getJSONObject("news");
      HashMap<SyncEntityList, LinkedList<SynchronizedEntity>> entities = new HashMap<SyncEntityList, LinkedList<SynchronizedEntity>>();     
      for (SyncEntityList entityType : SyncEntityList.values() ) {
        if ( jsonNews.has(entityType.toString()) ) {
          JSONArray ar = jsonNews.getJSONArray(entityType.toString());
          Class<?> type = null;
          if (SyncEntityRegistry.MAP.containsKey(entityType))
            type = SyncEntityRegistry.MAP.get(entityType).getEntityClass();
          entities.put(entityType, parseEntities(ar, type));
        }
      }
      return entities;
    } catch (JSONException e) {
      throw new JSONSerializerException(e);
    }
  }

  public Object fromJSON(Object object, JSONElement annotation, Class<?>  type, Class<?>[] collectionElementsTypes) throws JSONSerializerException{
    SyncResponse entity = null;

    if ( object instanceof JSONObject ) {
      JSONObject json = (JSONObject)object;
      
      // The checks run in this order, so JSON holding both count keys is treated as a success
      // response.
      if ( json.has("totalResolvedConflictsCount") ) {
        entity = serializer.fromJSON(json, SyncSuccessResponseImpl.class);
        //add the resolvedConflicts 
        try {
          // resolvedConflicts must be present, and each per-type array is looked up the same way
          // parseNews looks up news.
          JSONObject jsonResolvedConflicts = json.getJSONObject("resolvedConflicts");
          HashMap<SyncEntityList, LinkedList<SingleEntityConflict>> resolvedConflicts = new HashMap<SyncEntityList, LinkedList<SingleEntityConflict>>();
          for (SyncEntityList entityType : SyncEntityList.values() ) {
            if ( jsonResolvedConflicts.has(entityType.toString()) ) {
              JSONArray unResolvedConflictsJSONArray = jsonResolvedConflicts.getJSONArray(entityType.toString());
              Class<?> entityClass = null;
              if (SyncEntityRegistry.MAP.containsKey(entityType))
                entityClass = SyncEntityRegistry.MAP.get(entityType).getEntityClass();
              resolvedConflicts.put(entityType, parseConflicts(unResolvedConflictsJSONArray, entityClass));
            }
          }
          ((SyncSuccessResponse)entity).setResolvedConflicts((Map) resolvedConflicts);
        } catch (JSONException e) {
          throw new JSONSerializerException(e); 
        }
        HashMap<SyncEntityList, LinkedList<SynchronizedEntity>> news = parseNews(json);
        ((SyncNotErrorResponse) entity).setNews((Map) news);        
      } else {
        if ( json.has("totalUnresolvedConflictsCount") ) {
          // Conflict responses get news but no resolved conflicts.
          entity = serializer.fromJSON(json, SyncConflictResponseImpl.class);  
          HashMap<SyncEntityList, LinkedList<SynchronizedEntity>> news = parseNews(json);
          ((SyncNotErrorResponse) entity).setNews((Map) news);
        }
        else {
          // Error responses are parsed straight into SyncErrorResponseImpl with no news; JSON with
          // none of the three keys returns null.
          if ( json.has("errorType") ) {
            entity = serializer.fromJSON(json, SyncErrorResponseImpl.class);
          }
        } 
      }
    }
    
    return entity;
  }

  public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
    return new ObjectSerializer(serializer).getJSON((SyncResponse)object, mapOfVisitedObjects, annotation);
  }

  public void writeJSON(Object object, JSONWriter writer, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
    // Passes a null annotation, whereas getJSON forwards its annotation.
    new ObjectSerializer(serializer).writeJSON((SyncResponse)object, writer, mapOfVisitedObjects, null);
  }
}
