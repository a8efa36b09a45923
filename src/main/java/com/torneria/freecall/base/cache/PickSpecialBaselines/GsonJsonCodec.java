/*
 * Implements JsonCodec on a supplied Gson instance and turns cached strings back into typed
 * values. parse reads the entry's dataType, keyClass and valueClass and sends the text down a
 * single, list, map or set path. Each collection path first lets Gson read the text into an
 * untyped container. It then serializes every element again and reads it back with the wanted
 * class. fromJson is the step all paths share, and it turns empty input or any Gson failure into
 * null.
 */
package com.torneria.freecall.base.cache.PickSpecialBaselines;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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
     * Returns an empty HashSet, not null, when no element class is given or the text fails to
     * parse. Elements that convert to equal objects collapse into one entry.
     */
    private <T> T parseSet(String content, Class<?> first) {
        final Set<Object> realSet = new HashSet<>();
        if (first == null) {
            return (T) realSet;
        }
        Set<Object> jsonSet = new HashSet<>();
        // Reading into the raw HashSet class gives Gson no element type, so it yields generic
        // forms such as maps for objects and Double for numbers. The round trip below rebuilds
        // each one as the target class.
        jsonSet = fromJson(content, jsonSet.getClass());
        if (jsonSet == null) {
            return (T) realSet;
        }
        for (Object object : jsonSet) {
            realSet.add(fromJson(toJson(object), first));
        }
        return (T) realSet;
    }

    private <K, V, T> T parseMap(String content, Class<?> first, Class<?> second) {
        final Map<Object, Object> realMap = new HashMap<>();
        if (first == null || second == null) {
            return (T) realMap;
        }
        Map<Object, Object> jsonMap = new HashMap<>();
        jsonMap = fromJson(content, jsonMap.getClass());
        if (jsonMap == null) {
            return (T) realMap;
        }
        // Keys and values are converted separately. If two keys convert to equal objects, the
        // later entry overwrites the earlier one.
        for (Map.Entry<Object, Object> entry : jsonMap.entrySet()) {
            realMap.put(
                    fromJson(toJson(entry.getKey()), first),
                    fromJson(toJson(entry.getValue()), second)
            );
        }
        return (T) realMap;
    }

    private <T> T parseList(String content, Class<?> firstType, Class<?> secondType) {
        // Unlike the set and map paths, a missing element class yields null rather than an empty
        // collection. Text that cannot be parsed still yields an empty list.
        if (firstType == null) {
            return null;
        }
        List<Object> jsonList = new ArrayList<>();
        jsonList = fromJson(content, jsonList.getClass());
        List<Object> objectList = new ArrayList<>();
        int listSize = jsonList == null ? 0 : jsonList.size();
        for (int i = 0; i < listSize; i++) {
            objectList.add(i, fromJson(toJson(jsonList.get(i)), firstType));
        }
        return (T) objectList;

    }

    private <T> T parseSingle(String content, Class<?> firstType) {
        return fromJson(content, firstType);
    }

    @Override
    public <T> T fromJson(String body, Type type) throws JsonSyntaxException {
        // A null or zero-length body returns null before Gson is called. Below, every Throwable
        // from Gson, JsonSyntaxException included, is printed and becomes null, so callers must
        // check for null rather than catch.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            return gson.fromJson(body, type);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> String toJsonOrNull(T info) {
        return info == null ? null : toJson(info);
    }

    @Override
    public String toJson(Object body) {
        return gson.toJson(body);
    }

    @Override
    public <T> T parse(String content, com.torneria.freecall.base.cache.StorageEntry parseInfo,
            Class parseFieldClass) {
        // The dataType char picks the path. For example, '2' reads a map using keyClass for keys
        // and valueClass for values. Any char other than '0' to '3' falls through to null.
        if (null == content) {
            return null;
        }
        Class<?> first = parseInfo.keyClass;
        Class<?> second = parseInfo.valueClass;

        // '0' single value, '1' list, '2' map, '3' set
        switch (parseInfo.dataType) {
            case '0':
                return parseSingle(content, parseFieldClass);
            case '1':
                return parseList(content, first, second);
            case '2':
                return parseMap(content, first, second);
            case '3':
                return parseSet(content, first);
            default:
                break;
        }
        return null;
    }
}
