/*
 * Converts Java values to org.json trees or JSONWriter output and rebuilds typed objects from
 * parsed JSON, through a registry that maps classes to IJSONSerializer handlers. getJSON,
 * writeJSON and fromJSON each look a handler up by exact class, then fall back by kind:
 * collection, map, non-primitive array, enum, or plain object. The container and object handlers
 * hold a reference back to the registry, so every nested value re-enters the same dispatch and
 * sees handlers added through setSerializer. Plain objects map through their JSONElement-annotated
 * getters and setters, and an optional filter map selects which getters are emitted.
 */
package org.daltelin.framework.serialization;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public class JSONSerializer
{
    /**
     * Created lazily by getInstance under the class lock; the constructor is public, so other
     * instances, each with its own separate registry, can exist alongside this one.
     */
    private static JSONSerializer mInstance;
   
    /**
     * Handler registry keyed by exact class. Dispatch first looks up object.getClass() or the
     * requested class unchanged, so an entry for a superclass or interface reaches subtypes only
     * through the fallback keys Enum, Collection, Map, Object and Object[].
     */
    private Map<Class<?>, IJSONSerializer<?>> mSerializers =
                    new HashMap<Class<?>, IJSONSerializer<?>>();
   
    /**
     * Fills the registry with the built-in handlers. The generic handlers receive this instance
     * rather than the shared one, so values nested in a collection, map, array or object are
     * dispatched through this registry, including any later setSerializer changes.
     */
    public JSONSerializer()
    {
        // Basic types:
        mSerializers.put(Enum.class,        new EnumSerializer());
        mSerializers.put(String.class,      new StringSerializer());
        mSerializers.put(Integer.class,     new IntegerSerializer());
        mSerializers.put(Long.class,        new LongSerializer());
        mSerializers.put(Float.class,       new FloatSerializer());
        mSerializers.put(Double.class,      new DoubleSerializer());
        mSerializers.put(Boolean.class,     new BooleanSerializer());
        mSerializers.put(Character.class,   new CharacterSerializer());
        mSerializers.put(Byte.class,        new ByteSerializer());
        mSerializers.put(Date.class,        new DateSerializer());
        mSerializers.put(BigDecimal.class,  new BigDecimalSerializer());
        
        // Generic types:
        mSerializers.put(java.util.Collection.class,    new CollectionSerializer(this));
        mSerializers.put(java.util.Map.class,           new MapSerializer(this));
        mSerializers.put(java.lang.Object.class,        new ObjectSerializer(this));
        mSerializers.put(java.lang.Object[].class,      new ObjectArraySerializer(this));

        // Primitive array types:
        IntArraySerializer intArraySerializer = new IntArraySerializer();
        // Primitive arrays are matched by exact class before the isArray fallback is reached, so
        // these seven types never hit the primitive-array exception, while short[] has no entry
        // and does. An int[][] has component type int[], which is not primitive, so it goes to the
        // Object[] handler and each row then finds this entry.
        mSerializers.put(int[].class, intArraySerializer);
        LongArraySerializer longArraySerializer = new LongArraySerializer();
        mSerializers.put(long[].class, longArraySerializer);
        FloatArraySerializer floatArraySerializer = new FloatArraySerializer();
        mSerializers.put(float[].class, floatArraySerializer);
        DoubleArraySerializer doubleArraySerializer = new DoubleArraySerializer();
        mSerializers.put(double[].class, doubleArraySerializer);
        BooleanArraySerializer booleanArraySerializer = new BooleanArraySerializer();
        mSerializers.put(boolean[].class, booleanArraySerializer);
        CharArraySerializer charArraySerializer = new CharArraySerializer();
        mSerializers.put(char[].class, charArraySerializer);
        ByteArraySerializer byteArraySerializer = new ByteArraySerializer();
        mSerializers.put(byte[].class, byteArraySerializer);
    }
    
    /**
     * Returns one process-wide instance, creating it on first call; synchronized so two concurrent
     * first calls cannot build two instances.
     */
    public static synchronized JSONSerializer getInstance()
    {
        if (mInstance == null)
            mInstance = new JSONSerializer();
        return mInstance;
    }
   
    /**
     * Generates a JSON interpretation of the provided object.
     * @param object Object to parse into a JSON structured object.
     * @return A JSON interpretation of the provided object.
     * @throws Exception Thrown when the object is malformed in some way.
     */
    public <E> E getJSON(Object object) throws JSONSerializerException
    {
        // The cast selects the JSONElement overload; a bare null would match both two-argument
        // overloads, the Map one and the JSONElement one, and the call would not compile.
        return getJSON(object, (JSONElement)null);
    }
    
    /**
     * Generates a JSON interpretation of the provided object.
     * @param object Object to parse into a JSON structured object.
     * @param json JSONElement annotation from which to bind.
     * @return A JSON interpretation of the provided object.
     * @throws Exception Thrown when the object is malformed in some way.
     */
    public <E> E getJSON(Object object, JSONElement json) throws JSONSerializerException
    {
        // Passes a null filter map, so an object handler emits every non-null annotated getter.
        return getJSON(object, null, json);
    }
   
    /**
     * Generates a JSON interpretation of the given object.
     * @param object Object to parse to a JSON structured object.
     * @param map Map of element
     * @return The JSON interpretation of the given object.
     * @throws Exception Thrown when the object is malformed.
     */
    public <E> E getJSON(Object object, Map<String, Object> map) throws JSONSerializerException
    {
        // Passes no annotation, so a top-level Date, for example, takes its default form of whole
        // seconds since the epoch.
        return getJSON(object, map, null);
    }
    
    /**
     * Generates a JSON interpretation of the given object.
     * @param object Object to parse to a JSON structured object.
     * @param map Map of element
     * @param json JSONElement annotation from which to bind.
     * @return The JSON interpretation of the given object.
     * @throws Exception Thrown when the object is malformed.
     */
    @SuppressWarnings("unchecked")
    public <E> E getJSON(Object object, Map<String, Object> map, JSONElement json) throws JSONSerializerException
    {
        try
        {
            if (object != null)
            {
                // The exact-class lookup wins over the fallbacks below, so a handler registered
                // with setSerializer for a concrete type replaces the built-in behaviour for that
                // type only. The result depends on the handler: a JSONObject for maps and plain
                // objects, a JSONArray for collections and arrays, the value itself for most
                // scalars, a String for an enum, and a String or Long for a Date.
                IJSONSerializer<?> serializer = mSerializers.get(object.getClass());
                if (serializer == null)
                {
                    // The fallbacks are tested in this order, so a class implementing both
                    // Collection and Map is handled as a collection. An ArrayList or HashMap has
                    // no exact entry and lands here.
                    if (object instanceof java.util.Collection)
                    {
                        serializer = mSerializers.get(java.util.Collection.class);
                    }
                    else if (object instanceof java.util.Map<?, ?>)
                    {
                        serializer = mSerializers.get(java.util.Map.class);
                    }
                    else if (object.getClass().isArray())
                    {
                        // Reached only by primitive arrays without an exact entry, which among the
                        // built-ins means short[]; arrays of objects such as String[] continue to
                        // the Object[] handler.
                        if (object.getClass().getComponentType().isPrimitive())
                            throw new JSONSerializerException(); // Primitive arrays are not supported
                        
                        serializer = mSerializers.get(Object[].class);
                    }
                    else if (object.getClass().isEnum())
                    {
                        // A value whose class is an enum type reaches the Enum entry only through
                        // this test, since the registry holds the abstract Enum class itself.
                        serializer = mSerializers.get(Enum.class);
                    }
                    else
                    {
                        // Any other class without an exact entry, including a subclass of a
                        // registered type such as a subclass of Date, is serialized by reflection
                        // over its annotated getters.
                        serializer = mSerializers.get(java.lang.Object.class);
                    }
                }
            
                // The unchecked cast to E lets the caller choose the result type; a mismatch, such
                // as assigning a plain object's result to a String, shows up as a
                // ClassCastException at the call site.
                return (E)((IJSONSerializer<Object>)serializer).getJSON(object, map, json);
            }
            // A null input yields null rather than JSONObject.NULL.
            return null;
        }
        catch (JSONSerializerException e)
        {
            // rethrow passes JSONSerializerException on unchanged and unwrapped; the method
            // declares it, so callers of getJSON must handle it.
            throw rethrow(e);
        }
    }
   
    /**
     * Generates a JSON interpretation of the provided object.
     * @param object Object to parse into a JSON structured object.
     * @param writer JSONWriter to use for formatting.
     * @throws Exception Thrown when the object is malformed in some way.
     */
    public void writeJSON(Object object, JSONWriter writer) throws JSONSerializerException
    {
        // The cast is needed for the same overload ambiguity as in getJSON, here between the
        // JSONElement and Map three-argument overloads.
        writeJSON(object, writer, (JSONElement)null);
    }
    
    /**
     * Generates a JSON interpretation of the provided object.
     * @param object Object to parse into a JSON structured object.
     * @param writer JSONWriter to use for formatting.
     * @param json JSONElement annotation from which to bind.
     * @throws Exception Thrown when the object is malformed in some way.
     */
    public void writeJSON(Object object, JSONWriter writer, JSONElement json) throws JSONSerializerException
    {
        writeJSON(object, writer, null, json);
    }
   
    /**
     * Generates a JSON interpretation of the given object.
     * @param object Object to parse to a JSON structured object.
     * @param map Map of element
     * @param writer JSONWriter to use for formatting.
     * @throws Exception Thrown when the object is malformed.
     */
    public void writeJSON(Object object, JSONWriter writer, Map<String, Object> map) throws JSONSerializerException
    {
        writeJSON(object, writer, map, null);
    }
    
    /**
     * Generates a JSON interpretation of the given object.
     * @param object Object to parse to a JSON structured object.
     * @param map Map of element
     * @param writer JSONWriter to use for formatting.
     * @param json JSONElement annotation from which to bind.
     * @throws Exception Thrown when the object is malformed.
     */
    @SuppressWarnings("unchecked")
    public void writeJSON(Object object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
    {
        // A null object writes nothing, not a JSON null, so a caller that has already written a
        // key must drop null values beforehand, as the map and object handlers do. The writer must
        // be in a state that accepts a value: at the start, inside an array, or just after a key;
        // otherwise JSONWriter throws a JSONException, which each handler wraps.
        if (object != null)
        {
            // Same dispatch order as getJSON, so both output paths pick the same handler for a
            // given value.
            IJSONSerializer<?> serializer = mSerializers.get(object.getClass());
            if (serializer == null)
            {
                if (object instanceof java.util.Collection)
                {
                    serializer = mSerializers.get(java.util.Collection.class);
                }
                else if (object instanceof java.util.Map<?, ?>)
                {
                    serializer = mSerializers.get(java.util.Map.class);
                }
                else if (object.getClass().isArray())
                {
                    if (object.getClass().getComponentType().isPrimitive())
                        throw new JSONSerializerException(); // Primitive arrays are not supported
                    
                    serializer = mSerializers.get(Object[].class);
                }
                else if (object.getClass().isEnum())
                {
                    serializer = mSerializers.get(Enum.class);
                }
                else
                {
                    serializer = mSerializers.get(java.lang.Object.class);
                }
            }
        
            ((IJSONSerializer<Object>)serializer).writeJSON(object, writer, map, json);
        }
    }
    
    /**
     * Reads a JSON interpretation of the provided object.
     * @param object Object to parse to from a JSON structured object.
     * @param cls Desired object type.
     * @param generics Desired object's generic argument types.
     * @return An object of the desired type.
     * @throws Exception Thrown when the object is malformed.
     */
    public <E> E fromJSON(Object object, Class<? extends E> cls, Class<?>... generics) throws JSONSerializerException
    {
        // Wraps the overload with a JSONElement and rethrows its exception unchanged, in the same
        // way getJSON does.
        try
        {
            return fromJSON(object, null, cls, generics);
        }
        catch (JSONSerializerException e)
        {
            throw rethrow(e);
        }
    }
        
    /**
     * Reads a JSON interpretation of the provided object.
     * @param object Object to parse to from a JSON structured object.
     * @param json JSONElement annotation from which to bind.
     * @param cls Desired object type.
     * @param generics Desired object's generic argument types.
     * @return An object of the desired type.
     * @throws Exception Thrown when the object is malformed.
     */
    @SuppressWarnings("unchecked")
    public <E> E fromJSON(Object object, JSONElement json, Class<? extends E> cls, Class<?>... generics)
                    throws JSONSerializerException
    {
        // JSONObject.NULL, the parsed form of a JSON null, is treated like Java null, so reading a
        // null field yields null whatever class cls asks for.
        if (object != null && object != JSONObject.NULL)
        {
            // The handler is chosen from the requested class, not from the JSON value, so the same
            // JSONArray can become a List or an Object[] depending on cls. For example,
            // fromJSON(array, ArrayList.class, Integer.class) reaches the Collection fallback and
            // reads each element as an Integer.
            IJSONSerializer<?> serializer = mSerializers.get(cls);
            if (serializer == null)
            {
                // isAssignableFrom also admits interface types such as List.class, but the
                // collection and map handlers instantiate cls directly, so cls has to be a
                // concrete class with a no-argument constructor.
                if (java.util.Collection.class.isAssignableFrom(cls))
                {
                    serializer = mSerializers.get(java.util.Collection.class);
                }
                else if (java.util.Map.class.isAssignableFrom(cls))
                {
                    serializer = mSerializers.get(java.util.Map.class);
                }
                else if (cls.isArray())
                {
                    if (cls.getComponentType().isPrimitive())
                        throw new JSONSerializerException(); // Primitive arrays are not supported
                    
                    serializer = mSerializers.get(Object[].class);
                }
                else if (cls.isEnum())
                {
                    serializer = mSerializers.get(Enum.class);
                }
                else
                {
                    // Primitive classes such as int.class and unregistered types land on the
                    // object handler, which returns any value that is not a JSONObject unchanged.
                    serializer = mSerializers.get(java.lang.Object.class);
                }
            }
        
            // generics is forwarded whole; the collection and map handlers consume it from the
            // front, one class per nesting level.
            return ((IJSONSerializer<E>)serializer).fromJSON(object, json, cls, generics);
        }
        return null;
    }
    
    /**
     * Returns only the exact registry entry and performs no fallback, so asking for
     * ArrayList.class gives null even though ArrayLists are serialized by the Collection entry.
     */
    public IJSONSerializer<?> getSerializer(Class<?> cls)
    {
        return mSerializers.get(cls);
    }
    
    /**
     * Adds or replaces the entry for cls. For a concrete class the change applies to that exact
     * class only; replacing one of the fallback keys Collection, Map, Object, Object[] or Enum
     * changes every type that reaches that fallback.
     */
    public void setSerializer(Class<?> cls, IJSONSerializer<?> serializer)
    {
        mSerializers.put(cls, serializer);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e) to end a code
        // path; the method never returns normally.
        throw (T)thrown;
    }

    /**
     * Passes BigDecimal values through unchanged on output and parses any other input from its
     * string form.
     */
    public static class BigDecimalSerializer implements IJSONSerializer<BigDecimal>
    {
        @Override
        public Object getJSON(BigDecimal object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(BigDecimal object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public BigDecimal fromJSON(Object object, JSONElement json, Class<? extends BigDecimal> cls, Class<?>... generics)
        {
            BigDecimal result;
            // Rounding applies only to values not already BigDecimal: with precision 2, a parsed
            // Double 1.005 becomes the string "1.005" and then 1.01 under HALF_UP, while a
            // negative precision keeps the scale as parsed. A non-numeric string throws
            // NumberFormatException, which is not wrapped.
            if (!(object instanceof BigDecimal))
            {
                result = new BigDecimal("" + object);
                if (json != null && json.precision() >= 0)
                    result = result.setScale(json.precision(), RoundingMode.HALF_UP);
            }
            else
                result = (BigDecimal)object;
            return result;
        }
    }

    /**
     * Maps boolean[] to and from a JSON array of booleans, keeping element order.
     */
    public static class BooleanArraySerializer implements IJSONSerializer<boolean[]>
    {
        @Override
        public Object getJSON(boolean[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (boolean value : object)
                    array.put(value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(boolean[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // array() and endArray() bracket the elements; an exception between them leaves
                // the writer inside an open array.
                writer.array();
                for (boolean value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public boolean[] fromJSON(Object object, JSONElement json, Class<? extends boolean[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            // Any input other than a JSONArray yields null rather than an exception.
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // getBoolean also accepts the strings "true" and "false" in any case; any
                    // other element raises a JSONException, wrapped below.
                    boolean[] result = new boolean[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = array.getBoolean(i);
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class BooleanSerializer implements IJSONSerializer<Boolean>
    {
        @Override
        public Object getJSON(Boolean object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Boolean object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Boolean fromJSON(Object object, JSONElement json, Class<? extends Boolean> cls, Class<?>... generics)
        {
            // Non-Boolean input goes through its string form, and Boolean.valueOf returns true
            // only for "true" ignoring case, so "yes" or the number 1 both read as false.
            return (object instanceof Boolean) ? (Boolean)object : Boolean.valueOf("" + object);
        }
    }

    /**
     * Maps byte[] to a JSON array of numbers and back, one element per byte.
     */
    public static class ByteArraySerializer implements IJSONSerializer<byte[]>
    {
        @Override
        public Object getJSON(byte[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (byte value : object)
                    array.put(value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(byte[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (byte value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public byte[] fromJSON(Object object, JSONElement json, Class<? extends byte[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // Each element is parsed from its string form, so 7 and "7" both read as 7; a
                    // value outside -128 to 127, such as 300, throws NumberFormatException
                    // unwrapped, unlike the single-Byte reader, which keeps the low bits.
                    byte[] result = new byte[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = Byte.valueOf("" + array.get(i));
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class ByteSerializer implements IJSONSerializer<Byte>
    {
        @Override
        public Object getJSON(Byte object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Byte object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Byte fromJSON(Object object, JSONElement json, Class<? extends Byte> cls, Class<?>... generics)
        {
            // Non-Byte input is taken as an Integer, parsing its string form if needed, then
            // narrowed to its low eight bits: 300 becomes 44, since 300 minus 256 is 44. A
            // fractional value such as 1.5 fails in Integer.valueOf with NumberFormatException.
            return (object instanceof Byte) ? (Byte)object
                    : Byte.valueOf(((object instanceof Integer) ? (Integer)object : Integer.valueOf("" + object)).byteValue());
        }
    }

    /**
     * Writes each char as a one-character JSON string, since JSON has no character type, and reads
     * arrays of such strings back.
     */
    public static class CharArraySerializer implements IJSONSerializer<char[]>
    {
        @Override
        public Object getJSON(char[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (char value : object)
                    array.put("" + value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(char[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (char value : object)
                    writer.value("" + value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public char[] fromJSON(Object object, JSONElement json, Class<? extends char[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // Only the first character of each string is kept, so "ab" reads as 'a'.
                    char[] result = new char[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = array.getString(i).charAt(0);
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class CharacterSerializer implements IJSONSerializer<Character>
    {
        @Override
        public Object getJSON(Character object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Character object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Character fromJSON(Object object, JSONElement json, Class<? extends Character> cls, Class<?>... generics)
        {
            // A non-String value is read through its string form with only the first character
            // kept, so the number 65 reads as '6', not 'A'.
            return (object instanceof Character) ? (Character)object
                    : ((object instanceof String) ? (String)object : String.valueOf("" + object)).charAt(0);
        }
    }

    /**
     * Writes any Collection as a JSON array in iteration order and reads a JSON array into a newly
     * created instance of the requested collection class.
     */
    public static class CollectionSerializer implements IJSONSerializer<java.util.Collection<?>>
    {
        /**
         * The registry that element values are dispatched through; set once by the constructor.
         */
        private JSONSerializer mSerializer;

        public CollectionSerializer(JSONSerializer serializer)
        {
            mSerializer = serializer;
        }

        @Override
        public Object getJSON(java.util.Collection<?> object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // Entries implementing JSONSerialization serialize themselves with the same filter
                // map; all others go back through the registry. The enclosing JSONElement is not
                // passed on, so each element of a List of Dates annotated DATETIME still comes out
                // as seconds.
                JSONArray array = new JSONArray();
                for (Object entry : object)
                {
                    if (entry instanceof JSONSerialization)
                        array.put(((JSONSerialization)entry).getJSON(map));
                    else
                        array.put(mSerializer.getJSON(entry, map));
                }
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(java.util.Collection<?> object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // A null entry goes to the registry's writeJSON, which writes nothing, so null
                // entries are left out of the written array.
                writer.array();
                for (Object entry : object)
                {
                    if (entry instanceof JSONSerialization)
                        ((JSONSerialization)entry).writeJSON(writer, map);
                    else
                        mSerializer.writeJSON(entry, writer, map);
                }
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        /**
         * Removes and returns the first non-null class in the array, or null when none is left. It
         * changes the array it is given, which is why fromJSON hands it a fresh copy.
         */
        private Class<?> first(Class<?>[] array)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (array[i] != null)
                {
                    Class<?> result = array[i];
                    array[i] = null;
                    return result;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public java.util.Collection<?> fromJSON(Object object, JSONElement json, Class<? extends java.util.Collection<?>> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // cls has to be a concrete collection class with an accessible no-argument
                    // constructor; an interface such as List.class makes newInstance throw
                    // InstantiationException, wrapped below.
                    java.util.Collection<Object> result = (java.util.Collection<Object>)cls.newInstance();
                    Class<?>[] genericParameters = Arrays.copyOf(generics, generics.length);
                    for (int i = 0; i < array.length(); i++)
                    {
                        // Each element starts from a fresh copy of the full generics list, so
                        // taking the element class with first does not affect later elements. The
                        // copy, with that class now nulled out, is passed on as the element's own
                        // generics.
                        Class<?>[] genericsCopy = Arrays.copyOf(genericParameters, genericParameters.length);
                        
                        // Example: reading a List of maps with generics {HashMap, String, Integer}
                        // gives generic HashMap and passes {null, String, Integer}; the map
                        // reader's first then skips the null and takes String for keys and Integer
                        // for values.
                        Class<?> generic = first(genericsCopy);
                        result.add(mSerializer.fromJSON(array.get(i), generic, genericsCopy));
                    }
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                } catch (IllegalAccessException e)
                {
                    throw new JSONSerializerException(e);
                } catch (InstantiationException e)
                {
                    throw new JSONSerializerException(e);
                } catch (SecurityException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    /**
     * Writes a Date either as whole seconds since the epoch or, when the annotation's dateType is
     * DATETIME, as a timestamp string, and reads both forms back.
     */
    public static class DateSerializer implements IJSONSerializer<Date>
    {
        @Override
        public Object getJSON(Date object, Map<String, Object> map, JSONElement json)
        {
            // SimpleDateFormat uses the JVM's default time zone and the pattern carries no zone,
            // so writer and reader need the same default zone for the string to round-trip to the
            // same instant. A new formatter is made for each call.
            if (json != null && json.dateType().equals(DateType.DATETIME))
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                return format.format(object);
            }
            else
            {
                // Integer division drops the milliseconds: a Date 1,500 ms after the epoch becomes
                // 1, and reading 1 back gives 1,000 ms. Negative times truncate toward zero, so
                // -1,500 ms becomes -1.
                return (object.getTime() / 1000);
            }
        }

        @Override
        public void writeJSON(Date object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                if (json != null && json.dateType().equals(DateType.DATETIME))
                {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    writer.value(format.format(object));
                }
                else
                {
                    writer.value(object.getTime() / 1000);
                }
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Date fromJSON(Object object, JSONElement json, Class<? extends Date> cls, Class<?>... generics)
        {
            // A value that is already a Date is returned as is, whatever the dateType.
            if (object instanceof Date)
            {
                return (Date)object;
            }
            else if (json != null && json.dateType().equals(DateType.DATETIME))
            {
                Date date = null;
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    // A string that does not match the pattern returns null instead of failing, so
                    // a bad DATETIME value reads as an unset date.
                    date = format.parse("" + object);
                }
                catch (ParseException e) { }
                return date;
            }
            else
            {
                // Seconds are read from a Long or from any value's string form, so an Integer 5
                // becomes "5" and then 5,000 ms; a fractional or non-numeric value throws
                // NumberFormatException unwrapped.
                Long secondsUnix = (object instanceof Long) ? (Long)object : Long.valueOf("" + object);
                return new Date(secondsUnix * 1000);
            }
        }
    }

    /**
     * Maps double[] to a JSON array of numbers and back.
     */
    public static class DoubleArraySerializer implements IJSONSerializer<double[]>
    {
        @Override
        public Object getJSON(double[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (double value : object)
                    array.put(value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(double[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (double value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public double[] fromJSON(Object object, JSONElement json, Class<? extends double[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // getDouble also parses numeric strings; a non-numeric element raises a
                    // JSONException, wrapped below.
                    double[] result = new double[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = array.getDouble(i);
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class DoubleSerializer implements IJSONSerializer<Double>
    {
        @Override
        public Object getJSON(Double object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Double object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Double fromJSON(Object object, JSONElement json, Class<? extends Double> cls, Class<?>... generics)
        {
            // A non-Double value, such as an Integer or Long, is converted through its string
            // form, so 3 becomes 3.0.
            return (object instanceof Double) ? (Double)object : Double.valueOf("" + object);
        }
    }

    /**
     * Writes an enum as its toString text and reads it back by constant name.
     */
    public static class EnumSerializer implements IJSONSerializer<Enum>
    {
        @Override
        public Object getJSON(Enum object, Map<String, Object> map, JSONElement json)
        {
            return object.toString();
        }

        @Override
        public void writeJSON(Enum object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object.toString());
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Enum fromJSON(Object object, JSONElement json, Class<? extends Enum> cls, Class<?>... generics)
        {
            // Enum.valueOf needs the exact constant name in cls, case included; an unknown name
            // throws IllegalArgumentException, which is not wrapped. The round trip therefore
            // relies on toString returning the constant name.
            return (object instanceof Enum) ? (Enum)object : Enum.valueOf(cls, object + "");
        }
    }

    /**
     * Maps float[] to a JSON array of numbers and back.
     */
    public static class FloatArraySerializer implements IJSONSerializer<float[]>
    {
        @Override
        public Object getJSON(float[] object, Map<String, Object> map, JSONElement json)
            throws JSONSerializerException
        {
            try
            {
                // Each float is widened to double before storing, so 0.1f is stored as
                // 0.10000000149011612; fromJSON parses that string form back to a float, which
                // gives 0.1f again.
                JSONArray array = new JSONArray();
                for (float value : object)
                    array.put((double)value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(float[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
            throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (float value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public float[] fromJSON(Object object, JSONElement json, Class<? extends float[]> cls, Class<?>... generics)
            throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // Parsing each element's string form restores a float from either a number or
                    // a numeric string; a non-numeric element throws NumberFormatException
                    // unwrapped.
                    float[] result = new float[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = Float.valueOf("" + array.get(i));
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class FloatSerializer implements IJSONSerializer<Float>
    {
        @Override
        public Object getJSON(Float object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Float object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Float fromJSON(Object object, JSONElement json, Class<? extends Float> cls, Class<?>... generics)
        {
            // A non-Float value is converted through its string form, so a Double 0.5 becomes
            // 0.5f.
            return (object instanceof Float) ? (Float)object : Float.valueOf("" + object);
        }
    }

    /**
     * Maps int[] to a JSON array of numbers and back.
     */
    public static class IntArraySerializer implements IJSONSerializer<int[]>
    {
        @Override
        public Object getJSON(int[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (int value : object)
                    array.put(value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(int[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (int value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public int[] fromJSON(Object object, JSONElement json, Class<? extends int[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // getInt coerces numbers and numeric strings to int; a non-numeric element
                    // raises a JSONException, wrapped below.
                    int[] result = new int[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = array.getInt(i);
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class IntegerSerializer implements IJSONSerializer<Integer>
    {
        @Override
        public Object getJSON(Integer object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Integer object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Integer fromJSON(Object object, JSONElement json, Class<? extends Integer> cls, Class<?>... generics)
        {
            // Non-Integer input is parsed from its string form, so a Long 5 reads as 5, while a
            // Double such as 5.0 throws NumberFormatException unwrapped.
            return (object instanceof Integer) ? (Integer)object : Integer.valueOf("" + object);
        }
    }

    /**
     * Maps long[] to a JSON array of numbers and back.
     */
    public static class LongArraySerializer implements IJSONSerializer<long[]>
    {
        @Override
        public Object getJSON(long[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONArray array = new JSONArray();
                for (long value : object)
                    array.put(value);
                return array;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(long[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (long value : object)
                    writer.value(value);
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public long[] fromJSON(Object object, JSONElement json, Class<? extends long[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // getLong coerces numbers and numeric strings; a non-numeric element raises a
                    // JSONException, wrapped below.
                    long[] result = new long[array.length()];
                    for (int i = 0; i < result.length; i++)
                        result[i] = array.getLong(i);
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    public static class LongSerializer implements IJSONSerializer<Long>
    {
        @Override
        public Object getJSON(Long object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(Long object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Long fromJSON(Object object, JSONElement json, Class<? extends Long> cls, Class<?>... generics)
        {
            // Non-Long input, such as an Integer, is parsed from its string form, so 5 becomes 5L.
            return (object instanceof Long) ? (Long)object : Long.valueOf("" + object);
        }
    }

    /**
     * Writes a Map as a JSON object keyed by each key's toString, and reads a JSON object into a
     * new instance of the requested map class, converting keys and values by the generics.
     */
    public static class MapSerializer implements IJSONSerializer<java.util.Map<?, ?>>
    {
        private JSONSerializer mSerializer;

        public MapSerializer(JSONSerializer serializer)
        {
            mSerializer = serializer;
        }

        @Override
        public Object getJSON(java.util.Map<?, ?> object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // Keys become strings, so two keys with the same toString, such as Integer 1 and
                // String "1", collide and the later one in keySet order wins.
                JSONObject json_object = new JSONObject();
                for (Object entry_key : object.keySet())
                {
                    Object entry_value = object.get(entry_key);
                    if (entry_value instanceof JSONSerialization)
                    {
                        JSONSerialization serializable = (JSONSerialization)entry_value;
                        json_object.put(entry_key.toString(), serializable.getJSON(map));
                    }
                    else
                    {
                        json_object.put(entry_key.toString(), mSerializer.getJSON(entry_value, map));
                    }
                }
                return json_object;
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(java.util.Map<?, ?> object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // Null values are skipped before the key is written, since a key followed by
                // nothing would leave the writer still expecting a value.
                writer.object();
                for (Object entry_key : object.keySet())
                {
                    Object entry_value = object.get(entry_key);
                    if (entry_value instanceof JSONSerialization)
                    {
                        JSONSerialization serializable = (JSONSerialization)entry_value;
                        writer.key(entry_key.toString());
                        serializable.writeJSON(writer, map);
                    }
                    else if (entry_value != null)
                    {
                        writer.key(entry_key.toString());
                        mSerializer.writeJSON(entry_value, writer, map);
                    }
                }
                writer.endObject();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        /**
         * Same contract as the collection handler's first: removes and returns the first non-null
         * class and changes the array.
         */
        private Class<?> first(Class<?>[] array)
        {
            for (int i = 0; i < array.length; i++)
            {
                Class<?> result = array[i];
                if (result != null)
                {
                    array[i] = null;
                    return result;
                }
            }
            return null;
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        @Override
        public java.util.Map<?, ?> fromJSON(Object object, JSONElement json, Class<? extends java.util.Map<?, ?>> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONObject)
            {
                JSONObject json_object = (JSONObject)object;
                try
                {
                    // cls has to be a concrete map class with an accessible no-argument
                    // constructor; an interface such as Map.class fails with
                    // InstantiationException, wrapped below.
                    java.util.Map<Object, Object> result = (java.util.Map<Object, Object>)cls.newInstance();
                    Class<?>[] genericParameters = Arrays.copyOf(generics, generics.length);
                    Iterator<String> it = json_object.keys();
                    while (it.hasNext())
                    {
                        Class<?>[] genericsCopy = Arrays.copyOf(genericParameters, genericParameters.length);
                        String key = it.next();
                        
                        // The first remaining class converts the key and the next one the value,
                        // each from a fresh copy per entry. With generics {Integer, Double}, the
                        // key "7" is parsed to Integer 7 and its value to a Double; with {String,
                        // ArrayList, Long}, the value reader gets {null, null, Long} and its
                        // elements become Longs.
                        Class<?> generic = first(genericsCopy);
                        Object key_result = mSerializer.fromJSON(key, generic, genericsCopy);
                        
                        generic = first(genericsCopy);
                        // The key came from this object's own key set, so the lookup finds a
                        // value; a JSON null there reads as null.
                        Object value_result = mSerializer.fromJSON(json_object.get(key.toString()), generic, genericsCopy);
                        
                        result.put(key_result, value_result);
                    }
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                } catch (IllegalAccessException e)
                {
                    throw new JSONSerializerException(e);
                } catch (InstantiationException e)
                {
                    throw new JSONSerializerException(e);
                } catch (SecurityException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    /**
     * Writes any object array as a JSON array and reads a JSON array into a new array of cls's
     * component type.
     */
    public static class ObjectArraySerializer implements IJSONSerializer<java.lang.Object[]>
    {
        private JSONSerializer mSerializer;

        public ObjectArraySerializer(JSONSerializer serializer)
        {
            mSerializer = serializer;
        }

        @Override
        public Object getJSON(Object[] object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // Same per-entry rule as the collection handler: JSONSerialization entries use the
                // filter map directly, and the rest go through the registry without the enclosing
                // annotation.
                JSONArray array = new JSONArray();
                for (Object entry : object)
                {
                    if (entry instanceof JSONSerialization)
                    {
                        JSONSerialization serializable = (JSONSerialization)entry;
                        array.put(serializable.getJSON(map));
                    }
                    else
                    {
                        array.put(mSerializer.getJSON(entry, map));
                    }
                }
                return array;
            }
            catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public void writeJSON(Object[] object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                writer.array();
                for (Object entry : object)
                {
                    if (entry instanceof JSONSerialization)
                    {
                        JSONSerialization serializable = (JSONSerialization)entry;
                        serializable.writeJSON(writer, map);
                    }
                    else
                    {
                        mSerializer.writeJSON(entry, writer, map);
                    }
                }
                writer.endArray();
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public Object[] fromJSON(Object object, JSONElement json, Class<? extends java.lang.Object[]> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            if (object instanceof JSONArray)
            {
                JSONArray array = (JSONArray)object;
                try
                {
                    // Array.newInstance builds an array of the exact component type, so reading
                    // with String[].class yields a real String[] rather than an Object[].
                    Object[] result = (Object[])java.lang.reflect.Array.newInstance(cls.getComponentType(), array.length());
                    for (int i = 0; i < result.length; i++)
                    {
                        // Each element is read with the component type alone; no generics are
                        // passed down to it.
                        result[i] = mSerializer.fromJSON(array.get(i), cls.getComponentType());
                    }
                    return result;
                }
                catch (JSONException e)
                {
                    throw new JSONSerializerException(e);
                }
            }
            return null;
        }
    }

    /**
     * Maps plain objects through JSONElement annotations: annotated public getters produce the
     * fields on output, and annotated public one-argument methods receive them on input.
     */
    public static class ObjectSerializer implements IJSONSerializer<java.lang.Object>
    {
        private JSONSerializer mSerializer;

        public ObjectSerializer(JSONSerializer serializer)
        {
            mSerializer = serializer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object getJSON(Object object, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                JSONObject json_object = new JSONObject();
                // getMethods lists public methods, inherited ones included, in no particular
                // order, so the order of keys in the output is not fixed.
                for (Method method : object.getClass().getMethods())
                {
                    JSONElement json_element = method.getAnnotation(JSONElement.class);

                    String name = null, bind = null;
                    if (json_element != null)
                    {
                        name = json_element.name();
                        bind = json_element.bind();
                        // bind is the JSON key and defaults to name when empty, while name is the
                        // key looked up in the filter map. A getter annotated with name "id" and
                        // bind "identifier" is filtered as "id" and written as "identifier".
                        if (bind.equals(""))
                            bind = name;
                    }

                    // Only annotated methods with a non-void return and no parameters are read
                    // here, so a setter carrying the same annotation is skipped on output and used
                    // by fromJSON instead.
                    if (name != null && !method.getReturnType().equals(void.class)
                                    && method.getParameterTypes().length == 0)
                    {
                        Object entry_value = method.invoke(object);
                        // A null getter result produces no key at all.
                        if (entry_value != null)
                        {
                            if (entry_value instanceof JSONSerialization)
                            {
                                JSONSerialization serializable = (JSONSerialization)entry_value;
                                // Filter rules, checked in order against the getter's name: no map
                                // includes every value; a Boolean entry includes it only when
                                // true; a nested Map includes it and filters the value with that
                                // map; otherwise a "*" entry of true includes it unfiltered.
                                // Anything else, including an entry of another type with no "*",
                                // omits it.
                                if (map == null)
                                {
                                    json_object.put(bind, serializable.getJSON());
                                }
                                else
                                {
                                    // Example: the map {"id": true, "owner": {"name": true}, "*":
                                    // true} writes id, writes owner with only its name field, and
                                    // writes every other annotated field. An entry of false for a
                                    // name overrides "*", because its Boolean branch is taken
                                    // first.
                                    if (map.containsKey(name) && map.get(name) instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get(name);
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            json_object.put(bind, serializable.getJSON());
                                        }
                                    }
                                    else if (map.containsKey(name) && map.get(name) instanceof Map<?, ?>)
                                    {
                                        Map<String, Object> nested_filter = (Map<String, Object>)map.get(name);
                                        json_object.put(bind, serializable.getJSON(nested_filter));
                                    }
                                    else if (map.containsKey("*") && map.get("*") instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get("*");
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            json_object.put(bind, serializable.getJSON());
                                        }
                                    }
                                }
                            }
                            else
                            {
                                if (map == null)
                                {
                                    // Other values are dispatched with this getter's annotation,
                                    // so an annotated Date getter can select DATETIME output. With
                                    // no filter map, nested objects get no map either and emit all
                                    // their fields.
                                    json_object.put(bind, mSerializer.getJSON(entry_value, json_element));
                                }
                                else
                                {
                                    if (map.containsKey(name) && map.get(name) instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get(name);
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            json_object.put(bind, mSerializer.getJSON(entry_value, json_element));
                                        }
                                    }
                                    else if (map.containsKey(name) && map.get(name) instanceof Map<?, ?>)
                                    {
                                        Map<String, Object> filter = (Map<String, Object>)map.get(name);
                                        json_object.put(bind, mSerializer.getJSON(entry_value, filter, json_element));
                                    }
                                    else if (map.containsKey("*") && map.get("*") instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get("*");
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            // Unlike the nested-Map case, no filter is passed
                                            // here, so a nested object reached through "*" emits
                                            // all of its annotated fields.
                                            json_object.put(bind, mSerializer.getJSON(entry_value, json_element));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return json_object;
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (InvocationTargetException e)
            {
                throw new JSONSerializerException(e);
            } catch (IllegalAccessException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void writeJSON(Object object, JSONWriter writer, Map<String, Object> map, JSONElement json)
                        throws JSONSerializerException
        {
            try
            {
                // Same selection and filter rules as getJSON, streamed: a key is written only once
                // its value is known to be included, so each written key is followed by exactly
                // one value.
                writer.object();
                for (Method method : object.getClass().getMethods())
                {
                    JSONElement json_element = method.getAnnotation(JSONElement.class);

                    String name = null, bind = null;
                    if (json_element != null)
                    {
                        name = json_element.name();
                        bind = json_element.bind();
                        if (bind.equals(""))
                            bind = name;
                    }

                    if (name != null && !method.getReturnType().equals(void.class)
                                    && method.getParameterTypes().length == 0)
                    {
                        Object entry_value = method.invoke(object);
                        if (entry_value != null)
                        {
                            if (entry_value instanceof JSONSerialization)
                            {
                                JSONSerialization serializable = (JSONSerialization)entry_value;
                                if (map == null)
                                {
                                    writer.key(bind);
                                    serializable.writeJSON(writer);
                                }
                                else
                                {
                                    if (map.containsKey(name) && map.get(name) instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get(name);
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            writer.key(bind);
                                            serializable.writeJSON(writer);
                                        }
                                    }
                                    else if (map.containsKey(name) && map.get(name) instanceof Map<?, ?>)
                                    {
                                        Map<String, Object> nested_filter = (Map<String, Object>)map.get(name);
                                        writer.key(bind);
                                        serializable.writeJSON(writer, nested_filter);
                                    }
                                    else if (map.containsKey("*") && map.get("*") instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get("*");
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            writer.key(bind);
                                            serializable.writeJSON(writer);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                if (map == null)
                                {
                                    writer.key(bind);
                                    mSerializer.writeJSON(entry_value, writer, json_element);
                                }
                                else
                                {
                                    if (map.containsKey(name) && map.get(name) instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get(name);
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            writer.key(bind);
                                            mSerializer.writeJSON(entry_value, writer, json_element);
                                        }
                                    }
                                    else if (map.containsKey(name) && map.get(name) instanceof Map<?, ?>)
                                    {
                                        Map<String, Object> filter = (Map<String, Object>)map.get(name);
                                        writer.key(bind);
                                        mSerializer.writeJSON(entry_value, writer, filter, json_element);
                                    }
                                    else if (map.containsKey("*") && map.get("*") instanceof Boolean)
                                    {
                                        Boolean test = (Boolean)map.get("*");
                                        if (test.equals(Boolean.TRUE))
                                        {
                                            writer.key(bind);
                                            mSerializer.writeJSON(entry_value, writer, json_element);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                writer.endObject();
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            } catch (IllegalArgumentException e)
            {
                throw new JSONSerializerException(e);
            } catch (InvocationTargetException e)
            {
                throw new JSONSerializerException(e);
            } catch (IllegalAccessException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public Object fromJSON(Object object, JSONElement json, Class<? extends java.lang.Object> cls, Class<?>... generics)
                        throws JSONSerializerException
        {
            // Only a JSONObject is mapped onto a new instance; any other value, such as a number
            // read for a primitive or unregistered class, is returned unchanged.
            if (object instanceof JSONObject)
            {
                JSONObject json_object = (JSONObject)object;
                try
                {
                    // cls needs an accessible no-argument constructor; otherwise newInstance
                    // throws an exception that is wrapped below.
                    Object result = cls.newInstance();
                    for (Method method : cls.getMethods())
                    {
                        String name = null, bind = null;
                        JSONElement element = method.getAnnotation(JSONElement.class);
                        if (element != null)
                        {
                            name = element.name();
                            bind = element.bind();
                            if (bind.equals(""))
                                bind = name;
                        }

                        // Annotated methods taking exactly one argument are treated as setters and
                        // given the JSON value stored under bind.
                        if (name != null && method.getParameterTypes().length == 1)
                        {
                            Class cls_generic[] = null;

                            // An annotation type equal to JSONElement.class acts as the not-set
                            // value, in which case the parameter's own class is the target type.
                            Class cls_of = element.type();
                            if (cls_of.equals(JSONElement.class))
                                cls_of = (Class)method.getParameterTypes()[0];

                            // The annotation's generic classes are passed on as the element, key
                            // or value types for collection and map parameters.
                            Class generic_of[] = element.generic();
                            if (!generic_of.equals(JSONElement.class))
                                cls_generic = generic_of;

                            try
                            {
                                // A missing key makes json_object.get throw JSONException, caught
                                // just below so the setter is skipped and the field keeps its
                                // constructor value. A JSON null reads as null and is passed to
                                // the setter; for a primitive parameter, invoke then throws
                                // IllegalArgumentException, wrapped below. Failures inside the
                                // nested read are already JSONSerializerException and propagate.
                                method.invoke(result,
                                        mSerializer.fromJSON(json_object.get(bind), element, cls_of, cls_generic));
                            }
                            catch (JSONException e) { } // Simply means that the data is not set
                        }
                    }
                    return result;
                }
                catch (IllegalArgumentException e) {
                    throw new JSONSerializerException(e);
                } catch (InvocationTargetException e) {
                    throw new JSONSerializerException(e);
                } catch (IllegalAccessException e) {
                    throw new JSONSerializerException(e);
                } catch (InstantiationException e) {
                    throw new JSONSerializerException(e);
                }
            }
            else
            {
                return object;
            }
        }
    }

    /**
     * Strings pass through unchanged on output.
     */
    public static class StringSerializer implements IJSONSerializer<String>
    {
        @Override
        public Object getJSON(String object, Map<String, Object> map, JSONElement json)
        {
            return object;
        }

        @Override
        public void writeJSON(String object, JSONWriter writer, Map<String, Object> map, JSONElement json) throws JSONSerializerException
        {
            try
            {
                writer.value(object);
            } catch (JSONException e)
            {
                throw new JSONSerializerException(e);
            }
        }

        @Override
        public String fromJSON(Object object, JSONElement json, Class<? extends String> cls, Class<?>... generics)
        {
            // Any other value is converted to its string form, so the number 42 reads as "42".
            return (object instanceof String) ? (String)object : String.valueOf("" + object);
        }
    }
}
