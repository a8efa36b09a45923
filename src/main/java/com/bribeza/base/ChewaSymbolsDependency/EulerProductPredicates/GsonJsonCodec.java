/*
 * Converts between objects and JSON with an injected Gson instance, and rebuilds typed lists, sets
 * and maps from a CacheEntry description. parseByInfo picks a strategy from the entry's dataType.
 * The collection helpers first parse into an untyped collection, then send each element back
 * through toJson and fromJson to reach the requested class. fromJson does all parsing and turns
 * empty input or any parse error into null, so each helper checks for a null intermediate.
 */
package com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bribeza.base.ChewaSymbolsDependency.CacheEntry;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonJsonCodec implements JsonCodec {

    private final Gson gson;

    public GsonJsonCodec(Gson gson) {
        this.gson = gson;
    }

    /**
     * Returns an empty HashSet, not null, when the element class is missing or parsing fails;
     * elements that are equal after conversion collapse into one.
     */
    private <T, E> T parseSet(String json,  Class<E> valueType) {
        Set<E> set = new HashSet<E>();
        if (valueType == null) {
            return (T) set;
        }
        Set<Object> originSet = fromJson(json, new HashSet<Object>().getClass());
        if (originSet == null) {
            return (T) set;
        }
        for (Object e : originSet) {
            // Each untyped element, such as the map Gson builds for a JSON object, is serialized
            // again and parsed into the target class.
            E value = fromJson(toJson(e), valueType);
            set.add(value);
        }
        return (T) set;
    }

    private <K, V, T> T parseMap(String json,  Class<K> keyType, Class<V>
            valueType) {
        Map<K, V> myMap = new HashMap<K, V>();
        if (keyType == null || valueType == null) {
            return (T) myMap;
        }
        // JSON object keys arrive as strings, so keys take the same round trip as values to reach
        // keyType.
        Map<Object, Object> originMap = fromJson(json, new HashMap<Object, Object>().getClass());
        if (originMap == null) {
            return (T) myMap;
        }
        Set<Map.Entry<Object, Object>> entryList = originMap.entrySet();
        for (Map.Entry<Object, Object> entry : entryList) {
            K k = fromJson(toJson(entry.getKey()), keyType);
            V v = fromJson(toJson(entry.getValue()), valueType);
            myMap.put(k, v);
        }
        return (T) myMap;
    }

    /**
     * Unlike the set and map helpers, this returns null rather than an empty list for a missing
     * element class or unparseable input.
     */
    private <T, E> T parseList(String json,  Class<E> valueType, Class<?> valueType2) {
        if (valueType == null) {
            return null;
        }
        List<Object> objectList = fromJson(json, new ArrayList<Object>().getClass());
        if (objectList == null) {
            return null;
        }
        // 如果指定好类型
        List<E> myList = new ArrayList<E>();
        int len = objectList.size();
        for (int i = 0; i < len; i++) {
            Object object = objectList.get(i);
            E value = fromJson(toJson(object), valueType);
            myList.add(i, value);
        }
        return (T) myList;
    }

    private <T> T parseSingle(String json, Class<?> valueType) {
        return fromJson(json, valueType);
    }

    @Override
    public <T> T fromJson(String json,  Type valueType) throws JsonSyntaxException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Because Throwable is caught, malformed JSON yields null here instead of propagating to
        // the caller.
        T obj = null;
        try {
            obj = gson.fromJson(json, valueType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public <T> String toJsonOrNull( T t) {
        // Gson would serialize null as the text "null"; this returns a real null instead.
        if (t == null) {
            return null;
        }
        return toJson(t);
    }

    @Override
    public String toJson( Object such) {
        return gson.toJson(such);
    }

    @Override
    public <T> T parseByInfo(String json,  CacheEntry info, Class valueType) {
        if (json == null) {
            return null;
        }
        final Class<?> keyType = info.keyClass;
        final Class<?> valType = info.valueClass;
        // Only dataType '0' uses the valueType argument; list and set take their element class
        // from the entry's keyClass.
        switch (info.dataType) {
            /*single class*/
            case '0':
                return parseSingle(json, valueType);

            /*list class*/
            case '1':
                return parseList(json, keyType, valType);

            /*map class*/
            case '2':
                return parseMap(json, keyType, valType);

            /*set class*/
            case '3':
                return parseSet(json, keyType);
            default:
                return null;
        }
    }
}
