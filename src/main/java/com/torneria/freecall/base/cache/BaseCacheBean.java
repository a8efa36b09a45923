package com.torneria.freecall.base.cache;

/**
 * Base of the beans kept whole in the key/value store (stored and read back through Gson).
 */
public class BaseCacheBean {
}
