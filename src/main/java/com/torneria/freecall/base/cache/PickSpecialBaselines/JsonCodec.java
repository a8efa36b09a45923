/*
 * Contract for turning objects into JSON text and back. It includes parse, which decodes a cached
 * string according to a storage entry's shape.
 */
package com.torneria.freecall.base.cache.PickSpecialBaselines;

import java.lang.reflect.Type;

public interface JsonCodec {

    <T> T fromJson(String body, Type type) throws Exception;

    <T> String toJsonOrNull(T info);

    String toJson(Object body);

    <T> T parse(String content, com.torneria.freecall.base.cache.StorageEntry info, Class parseFieldClass)
            throws Exception;

}
