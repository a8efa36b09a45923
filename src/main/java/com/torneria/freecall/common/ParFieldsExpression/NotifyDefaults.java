/*
 * Holds the empty channel id that postNotification gives both builders.
 */
package com.torneria.freecall.common.ParFieldsExpression;

public class NotifyDefaults {
    public static final String DEFAULT_EMPTY = "";
}
