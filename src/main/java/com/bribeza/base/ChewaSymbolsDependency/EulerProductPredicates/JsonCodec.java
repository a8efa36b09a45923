/*
 * Declares parsing by Type or by CacheEntry description, plus serialization that either always
 * produces text or passes null through.
 */
package com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates;

import com.bribeza.base.ChewaSymbolsDependency.CacheEntry;

import java.lang.reflect.Type;

public interface JsonCodec {

    <T> T fromJson(String json, Type type) throws Exception;

    <T> T parseByInfo(String json,  CacheEntry info, Class valueType) throws Exception;

    <T> String toJsonOrNull(T t);

    String toJson(Object such);


}
