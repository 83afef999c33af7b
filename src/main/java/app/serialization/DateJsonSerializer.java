/*
 * Converts between java.util.Date and JSON, either as epoch seconds or, when the JSONElement
 * annotation asks for DATETIME, as a yyyy-MM-dd'T'HH:mm:ss.SSS string in the default time zone.
 * fromJSON, getJSON and writeJSON apply the same annotation test, so a date written one way is
 * read back the same way, losing sub-second precision in the numeric form.
 */
package app.serialization;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.IJSONSerializer;
import org.daltelin.framework.serialization.JSONElement;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONWriter;

public final class DateJsonSerializer implements IJSONSerializer<Object> {

  public Object fromJSON(Object object, JSONElement annotation, Class<?> type, Class<?>[] types){
    Long millis = 0L;
    Date date = null;
    if ( object instanceof Date ) {
      date = (Date)object;
    } else {
      // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
      // calls.
      if (annotation!=null && annotation.dateType().equals(DateType.DATETIME)){
        try {
          Date rdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(object+"");
          date = rdate;
        } catch (ParseException e) {
          // unparsable text leaves the date null
        }
      }
      else{
        // numeric values are seconds since the epoch
        if ( object instanceof Long ) {
          millis = (Long)object*1000;
        } else {
          if ( object instanceof Double ) {
            // fractional seconds keep their milliseconds
            millis = (long)(((Double)object).doubleValue()*1000);
          } else {
            // Any other value goes through its text form, so the string "42" gives 42000 ms and
            // non-numeric text throws NumberFormatException.
            millis = Long.parseLong(object+"")*1000;
          }
        }
        date = new Date(millis);
      }
    }
    return date;
  }

  public Object getJSON(Object object, Map<String, Object> mapOfVisitedObjects, JSONElement annotation){
    Date date =(Date)object;

    if (annotation!=null && annotation.dateType().equals(DateType.DATETIME)){
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date);
    }
    else{
      // Integer division drops the milliseconds: 1999 ms becomes 1 second.
      return date.getTime()/1000;
    }
  }

  public void writeJSON(Object object, JSONWriter writer, Map<String, Object> mapOfVisitedObjects, JSONElement annotation) throws JSONSerializerException{
    Date date =(Date)object;
    try {
      if (annotation!=null && annotation.dateType().equals(DateType.DATETIME)){
        writer.value(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date));
      }
      else{
        writer.value(date.getTime()/1000);
      }
    } catch (JSONException e) {
      throw new JSONSerializerException(e);
    }
  }
}
