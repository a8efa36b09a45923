/*
 * Keeps one map, shared across the process, from ad unit id to a cached ad object, reached through
 * the lazily created getInstance singleton. put keeps the first object stored for an id, and get
 * returns that object or null.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告缓存
 *
 */
public class AdCache<T> {

    private static AdCache instance;

    private Map<String, T> cache;

    public static synchronized AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache<>();
        }
        return instance;
    }

    /**
     * 限制每个广告位只能存放一个广告对象
     */
    public void put(String adUnitId, T item) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        // A second put for the same id is ignored, so the first object stored for an id stays.
        if (cache.containsKey(adUnitId)) {
            return;
        }
        cache.put(adUnitId, item);
    }

    public T get(Context context, String adUnitId) {
        if (cache == null || !cache.containsKey(adUnitId)) {
            return null;
        }
        T object = cache.get(adUnitId);
        return object;
    }

}
