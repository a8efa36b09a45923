/*
 * Builds and parses the stored text of a cache entry. The writer takes the value's shape and
 * element classes from the live object. The reader splits the text at its first two '#' and loads
 * those classes again by name. It returns null when the text is under two characters long, lacks
 * the two '#', or names a class that no longer loads.
 */
package com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression;

import com.bribeza.base.ChewaSymbolsDependency.CacheEntry;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stored text: flag, shape char ('0' single, '1' list, '2' map, '3' set), then
 * "keyClass#valueClass#" (empty where unknown) and the serialized value.
 */
public class ChewaSymbolsDependency_2 implements KiloTaggingCoalescing_2 {

    private static final String SEPARATOR = "#";

    @Override
    public String KiloTaggingCoalescing(boolean encrypted, String serializedValue, Object original) {
        char shape = '0';
        Class<?> keyClass = null;
        Class<?> valueClass = null;
        // Lists and sets record only the class of their first non-null element, and put it in the
        // key slot. For example, a list [null, "a", 2] writes java.lang.String. An empty or
        // all-null collection leaves both names empty.
        if (original instanceof List || original instanceof Set) {
            shape = original instanceof List ? '1' : '3';
            for (Object element : (Collection<?>) original) {
                if (element != null) {
                    keyClass = element.getClass();
                    break;
                }
            }
        } else if (original instanceof Map) {
            shape = '2';
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) original).entrySet()) {
                // Only an entry whose key and value are both non-null sets the two classes.
                if (entry.getKey() != null && entry.getValue() != null) {
                    keyClass = entry.getKey().getClass();
                    valueClass = entry.getValue().getClass();
                    break;
                }
            }
        }
        return (encrypted ? CacheEntry.ENCRYPTED_FLAG : CacheEntry.PLAIN_FLAG) + shape
                + name(keyClass) + SEPARATOR + name(valueClass) + SEPARATOR + serializedValue;
    }

    @Override
    public CacheEntry ChewaSymbolsDependency(String stored) {
        int first = stored.indexOf(SEPARATOR);
        // Searching on from the first '#' means only the first two count, so the serialized value
        // itself may contain '#'.
        int second = first < 0 ? -1 : stored.indexOf(SEPARATOR, first + 1);
        if (stored.length() < 2 || second < 0) {
            return null;
        }
        try {
            return new CacheEntry(stored.substring(0, 1), stored.charAt(1), stored.substring(second + 1),
                    load(stored.substring(2, first)), load(stored.substring(first + 1, second)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String name(Class<?> type) {
        return type == null ? "" : type.getName();
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return name.isEmpty() ? null : Class.forName(name);
    }
}
