package com.github.shadowsocks.analytics.event.base;

/**
 * Base of the classes that hold an analytics event's parameter keys as constants.
 */
public class BaseKeys {
}
